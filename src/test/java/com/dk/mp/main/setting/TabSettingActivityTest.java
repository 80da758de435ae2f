/*
 * Checks the settings tab. The push checkbox flips the PREFS_OPEN preference between true and
 * false with a toast, and is left alone when there is no network. Each entry opens its screen, the
 * version entry reports an up-to-date app, and log out clears the stored user and returns to
 * login. opened clicks an entry and returns the class of the screen it started. Tests that need a
 * user call Fixtures.loggedIn before building the activity.
 */
package com.dk.mp.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dk.mp.core.activity.locus.LockActivity;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.activity.user.UserInfoActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;
import com.dk.mp.sqlite.SharedPreferencesHelper;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabSettingActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    private TabSettingActivity settings() {
        return Robolectric.buildActivity(TabSettingActivity.class).setup().get();
    }

    private static String opened(TabSettingActivity settings, int id) {
        // Each call consumes one started intent, so every entry passed here must start exactly one
        // screen, or getNextStartedActivity returns null and this throws.
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pushCanBeTurnedOffAndOn() {
        TabSettingActivity settings = settings();
        // The first click turns push off, so the box starts checked; the second click writes true
        // again.
        settings.findViewById(R.id.openpush).performClick();
        assertEquals("false", new SharedPreferencesHelper(settings).getValue("PREFS_OPEN"));
        assertEquals(settings.getString(R.string.setting_push_close), ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.openpush).performClick();
        assertEquals("true", new SharedPreferencesHelper(settings).getValue("PREFS_OPEN"));
    }

    @Test
    public void withoutANetworkThePushSettingStaysAsItWas() {
        TabSettingActivity settings = settings();
        CheckBox push = (CheckBox) settings.findViewById(R.id.openpush);
        boolean was = push.isChecked();
        // With no network, the click is undone and nothing is written, so PREFS_OPEN is still null
        // as it was never stored.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        push.performClick();
        assertEquals(was, push.isChecked());
        assertNull(new SharedPreferencesHelper(settings).getValue("PREFS_OPEN"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        Fixtures.loggedIn(org.robolectric.RuntimeEnvironment.getApplication());
        TabSettingActivity settings = settings();
        assertEquals(UserInfoActivity.class.getName(), opened(settings, R.id.userInfo));
        assertEquals(SettingAppSetActivity.class.getName(), opened(settings, R.id.appset));
        // applock starts LockActivity in set mode, checked by hand here because opened returns
        // only the class name.
        settings.findViewById(R.id.applock).performClick();
        Intent lock = shadowOf(settings).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("set", lock.getStringExtra("action"));

        assertEquals(SettingAboutActivity.class.getName(), opened(settings, R.id.about));
        // About is built on its own; its description text ends with the version name from
        // DeviceUtil.
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.desc)).getText().toString()
                .endsWith(DeviceUtil.getVersionName(about)));
    }

    @Test
    public void versionCheckSaysTheAppIsUpToDate() {
        settings().findViewById(R.id.version).performClick();
        // The toast comes asynchronously, so the test waits for its text instead of reading it at
        // once.
        Loop.until(() -> "您已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void userInfoAsksToLogInFirstWithoutAUser() {
        TabSettingActivity settings = settings();
        // Without a stored user, the tap only toasts 请您先登录 and starts nothing.
        settings.findViewById(R.id.userInfo).performClick();
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void logOutForgetsTheUserAndReturnsToLogIn() {
        Fixtures.loggedIn(org.robolectric.RuntimeEnvironment.getApplication());
        TabSettingActivity settings = settings();
        settings.findViewById(R.id.loginout).performClick();
        // Log out finishes the settings screen and starts LoginActivity with from main.
        Loop.until(settings::isFinishing);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("main", login.getStringExtra("from"));
        // The user key is removed from the core preferences, and a loginOut request reached the
        // server.
        assertNull(new CoreSharedPreferencesHelper(settings).getValue("user"));
        assertTrue(campus.server.requests().stream().anyMatch(r -> r.path.equals("home/homeService/loginOut")));
    }
}
