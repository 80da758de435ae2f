/*
 * Exercises the home-screen shortcut, which gets an app id in the idApp extra. With a stored user
 * and app list, it logs in again, opens that app's screen and finishes. The stored list must be
 * filled first, here by SplashManager.getMyAppList against the canned listMyApp answer. With no
 * stored user or app, it starts LoginActivity for a result, and with no active network it finishes
 * at once.
 */
package com.dk.mp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.splash.manager.SplashManager;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShortCatActivityTest {
    /**
     * One app, 新闻 with id 100000 and codeApp news, wrapped under jsonp.data as listMyApp returns
     * it.
     */
    private static final String APPS = "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"100000\",\"name\":\"新闻\","
            + "\"icon\":\"app_news\",\"idCat\":\"1\",\"url\":\"\",\"timeModify\":\"1\",\"flagOpen\":\"1\",\"codeApp\":\"news\","
            + "\"packageName\":\"\"}]}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private ShortCatActivity shortcut(String idApp) {
        return Robolectric.buildActivity(ShortCatActivity.class, new Intent().putExtra("idApp", idApp)).setup().get();
    }

    @Test
    public void shortcutLogsInAndOpensTheStoredApp() {
        // Both answers are registered before anything runs, since the app list is fetched here and
        // the shortcut logs in again.
        campus.server.answer("home/homeService/listMyApp", APPS);
        campus.server.answer("login", Fixtures.LOGIN_OK);
        Fixtures.loggedIn(context);
        // Stores the app list for t001, so the shortcut can find id 100000 in it.
        SplashManager.getMyAppList(context, "t001");

        ShortCatActivity activity = shortcut("100000");
        // The shortcut finishes once it has started the app, so waiting on isFinishing means the
        // intent is already queued.
        Loop.until(activity::isFinishing);
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dk.mp.apps.news.NewsTabActivity", app.getComponent().getClassName());
        assertEquals("新闻", app.getStringExtra("title"));
        assertTrue(campus.server.requests().stream().anyMatch(r -> r.path.equals("login")));
    }

    @Test
    public void shortcutOfAnUnknownAppAsksForLogIn() {
        ShortCatActivity activity = shortcut("999999");
        // Login is started for a result, so it is read from the for-result queue; the from extra
        // shortcat marks who asked.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("shortcat", login.intent.getStringExtra("from"));
    }

    @Test
    public void withoutANetworkTheShortcutCloses() {
        // Clearing the active network makes the screen finish during setup, so no wait is needed.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(shortcut("100000").isFinishing());
    }
}
