/*
 * Tests the log-in screen against the campus server rule, whose server answers canned bodies by
 * path and records every request in order. Each test fills the id and password fields and presses
 * ok through type(). It then waits on the looper for the screen's background request, and checks
 * the preferences, the recorded requests and the toasts.
 */
package com.dk.mp.core.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dk.mp.core.R;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    private LoginActivity type(String uid, String psw) {
        // from=main is the entry the screen is opened with in these tests. Because of it, a
        // successful log-in finishes the screen, as the first test asserts.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        ((EditText) activity.findViewById(R.id.uid)).setText(uid);
        ((EditText) activity.findViewById(R.id.psw)).setText(psw);
        activity.findViewById(R.id.ok).performClick();
        return activity;
    }

    @Test
    public void successStoresTheUserAndLaterRequestsCarryIt() {
        campus.server.answer("login", Fixtures.LOGIN_OK);
        campus.server.answer("home/homeService/listMyApp", Fixtures.OK);
        LoginActivity activity = type("t001", "secret");
        // The log-in request runs off the main thread, so the test spins the looper until the
        // screen starts another activity or finishes.
        Loop.until(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());

        CoreSharedPreferencesHelper prefs = new CoreSharedPreferencesHelper(activity);
        // The user is stored as one comma-joined string of id, password, photo path and name,
        // taken from the answer body and the typed fields.
        assertEquals("t001,secret,photo/t001.png,张老师", prefs.getValue("user"));
        assertEquals("s-1", prefs.getIdSession());
        assertEquals("张老师", prefs.getUserInfo().getNameUser());
        CampusServer.Request login = campus.server.requests().get(0);
        assertEquals("login", login.path);
        assertEquals("t001", login.form.get("userId"));
        assertEquals("secret", login.form.get("password"));
        // The second request is the app list. It carries the same credentials as uid and pwd query
        // parameters, which shows that later calls reuse the stored user.
        CampusServer.Request apps = campus.server.requests().get(1);
        assertEquals("home/homeService/listMyApp", apps.path);
        assertEquals("t001", apps.query.get("uid"));
        assertEquals("secret", apps.query.get("pwd"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLogInShowsTheServersMessage() {
        // A code of 500 with a msg field is a refusal. The screen shows msg as a toast and stores
        // no user.
        campus.server.answer("login", "{\"jsonp\":{\"code\":500,\"msg\":\"密码错误\"}}");
        LoginActivity activity = type("t001", "wrong");
        Loop.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new CoreSharedPreferencesHelper(activity).getValue("user"));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        // A password of a single space is refused just as an empty one is, and no request reaches
        // the server.
        LoginActivity activity = type("t001", " ");
        assertEquals(activity.getString(R.string.nullInputLabel), ShadowToast.getTextOfLatestToast());
        assertTrue(campus.server.requests().isEmpty());
    }
}
