/*
 * Pins down how AppUtil.checkApp chooses a screen for an App. A url opens HttpWebActivity with
 * that url, flag_open 2 opens a local asset page, and flag_open 1 with no url opens a screen
 * chosen by the app id. A lock preference for the id diverts to LockActivity first. Each test
 * builds a fresh App with app and reads the one intent started on a plain host activity. The last
 * test calls startActivity directly and also checks the captured log.
 */
package com.dk.mp.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.locus.LockActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.testing.Fixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    /**
     * A plain host per test; AppUtil starts screens from it, so its shadow holds the started
     * intent.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static App app(String id, String url, String flagOpen) {
        App app = new App();
        app.setId(id);
        // The name is 应用 plus the id, so tests can expect 应用1500000 as the title extra.
        app.setName("应用" + id);
        app.setUrl(url);
        app.setFlag_open(flagOpen);
        return app;
    }

    private Intent open(App app) {
        new AppUtil(activity).checkApp(app);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anAppWithAUrlOpensTheWebPage() {
        // With flag 1 and a url, the url is forwarded unchanged and the app name travels as the
        // title.
        Intent intent = open(app("7000000", "http://127.0.0.1:18080/mp/page.html", "1"));
        assertEquals(HttpWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/mp/page.html", intent.getStringExtra("url"));
        assertEquals("应用7000000", intent.getStringExtra("title"));
    }

    @Test
    public void flagTwoOpensTheUnderConstructionPage() {
        Intent intent = open(app("60000", null, "2"));
        assertEquals(HttpWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/www/jianshezhong.html", intent.getStringExtra("url"));
    }

    @Test
    public void flagOneOpensTheAppsScreenByItsId() {
        // Id 1500000 maps to the salary tab screen, whose class name is compared as a string.
        Intent intent = open(app("1500000", null, "1"));
        assertEquals("com.dk.mp.apps.querysalary.SalaryTabActivity", intent.getComponent().getClassName());
        assertEquals("应用1500000", intent.getStringExtra("title"));
    }

    @Test
    public void aLockedAppAsksForTheGestureFirst() {
        // The key is lock_ plus the app id, holding the string true; checkApp then starts
        // LockActivity in vertify mode carrying the id instead of the app.
        new CoreSharedPreferencesHelper(activity).setValue("lock_1500000", "true");
        Intent intent = open(app("1500000", null, "1"));
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("vertify", intent.getStringExtra("action"));
        assertEquals("1500000", intent.getStringExtra("id"));
    }

    @Test
    public void theSignInAppOpensItsPageWithoutWritingThePasswordToTheLog() {
        Fixtures.loggedIn(activity);
        // as the gesture lock hands on an unlocked app that has no address
        new AppUtil(activity).startActivity("4700000", "1", "应用4700000");
        // Building the page from the started intent makes its WebView load the URL, which carries
        // the stored user's id t001 as username.
        HttpWebActivity web = Robolectric.buildActivity(HttpWebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("username=t001"));
        // Fails on any captured log message that contains secret, whatever its tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("secret"));
        }
    }
}
