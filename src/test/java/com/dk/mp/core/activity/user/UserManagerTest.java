/*
 * Tests UserManager's static log-in and log-out calls against the recording campus server. The
 * calls read the user that Fixtures.loggedIn stores in preferences. Each test checks both the
 * returned result and the exact form or query fields sent.
 */
package com.dk.mp.core.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dk.mp.core.R;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;

import campus.CampusServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    /**
     * A bare activity is enough here, because UserManager only needs a context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void autoLogInSendsTheStoredUser() {
        Fixtures.loggedIn(activity);
        campus.server.answer("login", Fixtures.LOGIN_OK);
        // autoLogin posts the stored id and password as form fields to "login". It returns a Login
        // whose error is null on success.
        Login login = UserManager.autoLogin(activity);
        assertNull(login.getError());
        assertEquals("张老师", login.getUser().getNameUser());
        CampusServer.Request request = campus.server.requests().get(0);
        assertEquals("t001", request.form.get("userId"));
        assertEquals("secret", request.form.get("password"));
    }

    @Test
    public void autoLogInWithoutAStoredUserFails() {
        // With no stored user it fails locally with the login_error string and sends nothing.
        Login login = UserManager.autoLogin(activity);
        assertEquals(activity.getString(R.string.login_error), login.getError());
        assertTrue(campus.server.requests().isEmpty());
    }

    @Test
    public void logOutEndsTheSessionOnTheServer() {
        Fixtures.loggedIn(activity);
        campus.server.answer("home/homeService/loginOut", Fixtures.OK);
        // loginOut returns true once the server answers with the OK body. The user id travels as
        // the uid query parameter.
        assertTrue(UserManager.loginOut(activity));
        CampusServer.Request request = campus.server.requests().get(0);
        assertEquals("home/homeService/loginOut", request.path);
        assertEquals("t001", request.query.get("uid"));
    }
}
