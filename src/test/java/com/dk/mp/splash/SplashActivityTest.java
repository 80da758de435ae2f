/*
 * Runs the splash screen against a stubbed server whose default answers serverAnswers sets before
 * each test. Depending on stored state and answers, the splash opens the guide on first run, the
 * tab screen for a stored user, or login when there is no user. It opens the upgrade screen when
 * the version answer asks for one, and only shows a toast when the server is down. guideSeen
 * stores the current version code so the guide is skipped. next waits for the splash to finish and
 * returns what it started.
 */
package com.dk.mp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;
import com.dk.mp.sqlite.SharedPreferencesHelper;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * typeUpgrade 0 with empty message and action; with this answer the splash goes on to login
     * and the tabs.
     */
    private static final String NO_UPGRADE = "{\"jsonp\":{\"code\":200,\"data\":{\"message\":\"\",\"updateAction\":\"\","
            + "\"typeUpgrade\":\"0\",\"codeVersion\":\"1\",\"nameVersion\":\"1.0\"}}}";
    /**
     * typeUpgrade 2 with a message and a download path on the local server; the upgrade screen
     * shows the force tip for it.
     */
    private static final String FORCED_UPGRADE = "{\"jsonp\":{\"code\":200,\"data\":{\"message\":\"修复了登录问题\","
            + "\"updateAction\":\"http://127.0.0.1:18080/mp/app-2.apk\",\"typeUpgrade\":\"2\",\"codeVersion\":\"2\","
            + "\"nameVersion\":\"2.0\"}}}";
    private static final String APPS = "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"100000\",\"name\":\"新闻\","
            + "\"icon\":\"app_news\",\"idCat\":\"1\",\"url\":\"\",\"timeModify\":\"1\",\"flagOpen\":\"1\",\"codeApp\":\"news\","
            + "\"packageName\":\"\"}]}}";
    private static final String CATS = "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"1\",\"name\":\"校园服务\",\"time\":1}]}}";
    private static final String SLIDES = "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"s1\",\"title\":\"新学期开学典礼\","
            + "\"img\":\"\",\"author\":\"宣传部\",\"publishTime\":\"2026-09-01\",\"loadTime\":\"2026-09-01 10:00:00\"}]}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serverAnswers() {
        campus.server.answer("home/homeService/checkLogin", "{\"jsonp\":{\"code\":200}}");
        // The version path ends in the installed version code, so the answer matches only what
        // this build asks for.
        campus.server.answer("version/info/" + DeviceUtil.getVersionCode(context), NO_UPGRADE);
        campus.server.answer("login", Fixtures.LOGIN_OK);
        campus.server.answer("home/homeService/listAppCat", CATS);
        campus.server.answer("home/homeService/listMyApp", APPS);
        campus.server.answer("home/homeService/getSlide", SLIDES);
    }

    private void guideSeen() {
        // Storing the current version code is what marks the guide as seen.
        new SharedPreferencesHelper(context).setVersion(DeviceUtil.getVersionCode(context));
    }

    /** Starts the activity and waits until it opens the next screen or finishes. */
    private static Intent next(Activity activity) {
        // The splash may finish without starting anything, in which case null is returned, as the
        // server-down test expects.
        Loop.until(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void storedUserIsLoggedInAndSeesTheTabs() {
        Fixtures.loggedIn(context);
        guideSeen();
        Intent next = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals("com.dk.mp.main.tab.TabIActivity", next.getComponent().getClassName());
        // The stored user is logged in again, sent as the form field userId t001.
        assertTrue(campus.server.requests().stream()
                .anyMatch(r -> r.path.equals("login") && "t001".equals(r.form.get("userId"))));
    }

    @Test
    public void withoutStoredUserTheLogInScreenOpens() {
        guideSeen();
        Intent next = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("from"));
    }

    @Test
    public void serverDownShowsTheServerError() {
        // With the server stopped every request fails; the splash finishes with the server_error
        // toast and starts nothing.
        campus.server.stop();
        guideSeen();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = next(activity);
        assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, next);
    }

    @Test
    public void firstRunShowsTheGuideWhoseStartButtonStoresTheVersion() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored version, the guide starts during setup, so it is read without a wait.
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        View start = guide.findViewById(R.id.btn);
        // The start button becomes visible only later, hence the wait before clicking.
        Loop.until(() -> start.getVisibility() == View.VISIBLE);
        start.performClick();

        // Pressing start stores the same version code that guideSeen writes, then opens login with
        // from main.
        assertEquals(DeviceUtil.getVersionCode(context), new SharedPreferencesHelper(context).getVersion());
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("main", login.getStringExtra("from"));
    }

    @Test
    public void newVersionOpensTheUpgradeScreenWhoseDownloadOpensTheInstaller() {
        // Overrides the default no-upgrade answer for this test only.
        campus.server.answer("version/info/" + DeviceUtil.getVersionCode(context), FORCED_UPGRADE);
        Fixtures.loggedIn(context);
        guideSeen();
        Intent upgrade = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(UpGradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("修复了登录问题", upgrade.getStringExtra("tips"));
        assertEquals("http://127.0.0.1:18080/mp/app-2.apk", upgrade.getStringExtra("url"));
        assertEquals("2", upgrade.getStringExtra("type"));
        assertEquals("1", upgrade.getStringExtra("from"));

        UpGradeActivity screen = Robolectric.buildActivity(UpGradeActivity.class, upgrade).setup().get();
        assertEquals("修复了登录问题", ((TextView) screen.findViewById(R.id.desc)).getText().toString());
        assertEquals(screen.getString(R.string.upgrade_force), ((TextView) screen.findViewById(R.id.tip)).getText().toString());

        // The apk answer is added only now, so the downloaded body is the 13 ASCII characters of
        // apk version 2.
        campus.server.answer("app-2.apk", "apk version 2");
        screen.findViewById(R.id.ok).performClick();
        Loop.until(screen::isFinishing);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent points at the saved file, and its length of 13 bytes matches the
        // body served.
        assertEquals(13, new java.io.File(install.getData().getPath()).length());
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() {
        campus.server.answer("version/info/" + DeviceUtil.getVersionCode(context), FORCED_UPGRADE);
        Fixtures.loggedIn(context);
        guideSeen();
        UpGradeActivity screen = Robolectric.buildActivity(UpGradeActivity.class,
                next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        TextView ok = (TextView) screen.findViewById(R.id.ok);
        // No apk answer exists yet, so this download fails and the button text turns to
        // upgrade_redownload.
        ok.performClick();
        Loop.until(() -> screen.getString(R.string.upgrade_redownload).equals(ok.getText().toString()));

        // Registering the apk now lets the second tap on the same button succeed and open the
        // installer.
        campus.server.answer("app-2.apk", "apk version 2");
        ok.performClick();
        Loop.until(screen::isFinishing);
        assertEquals(13, new java.io.File(shadowOf(screen).getNextStartedActivity().getData().getPath()).length());
    }
}
