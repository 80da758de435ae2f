/*
 * Tests the apps tab, which shows one grid per app category, together with its home-screen
 * shortcut and the per-app gesture lock setting. Before each test the setup seeds two categories
 * and one app in each, logs the user in, and loads the category list and then the app list into
 * local storage, as the splash does. grids() and collect() find the category grids in the view
 * tree once their adapters are set, and the tests tap, long-press or check entries in them.
 */
package com.dk.mp.main.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dk.mp.core.app.AppCatManager;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.framework.R;
import com.dk.mp.main.ShortCatActivity;
import com.dk.mp.main.tab.TabIActivity;
import com.dk.mp.splash.manager.SplashManager;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsTabActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadAppsAsTheSplashDoes() {
        // Two categories, ids 1 and 2, which become the first and second grids.
        campus.server.answer("home/homeService/listAppCat",
                "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"1\",\"name\":\"校园服务\",\"time\":1},{\"id\":\"2\",\"name\":\"个人事务\",\"time\":2}]}}");
        // Each category gets one app: news in category 1 and the card app in category 2.
        campus.server.answer("home/homeService/listMyApp", "{\"jsonp\":{\"code\":200,\"data\":["
                + "{\"id\":\"100000\",\"name\":\"新闻\",\"icon\":\"app_news\",\"idCat\":\"1\",\"url\":\"\",\"timeModify\":\"1\",\"flagOpen\":\"1\",\"codeApp\":\"news\",\"packageName\":\"\"},"
                + "{\"id\":\"1300000\",\"name\":\"一卡通\",\"icon\":\"app_schoolcard\",\"idCat\":\"2\",\"url\":\"\",\"timeModify\":\"2\",\"flagOpen\":\"1\",\"codeApp\":\"card\",\"packageName\":\"\"}]}}");
        Fixtures.loggedIn(app);
        // The user is stored first, then the categories, then the apps. The app list is requested
        // for user t001.
        AppCatManager.initAppCatList(app);
        SplashManager.getMyAppList(app, "t001");
    }

    /** The grids of the category tabs, once their apps are loaded. */
    private List<GridView> grids(Activity tabs) {
        // The list is cleared on every poll, so repeated walks of the view tree do not add the
        // same grid twice.
        List<GridView> grids = new ArrayList<GridView>();
        Loop.until(() -> {
            grids.clear();
            collect(tabs.getWindow().getDecorView(), grids);
            // The wait ends only when both grids exist and both have adapters, because the grids
            // appear before their apps are loaded.
            return grids.size() >= 2 && grids.get(0).getAdapter() != null && grids.get(1).getAdapter() != null;
        });
        return grids;
    }

    /**
     * collect does not look inside a GridView, so only grids are returned and never their tile
     * views.
     */
    private static void collect(android.view.View view, List<GridView> grids) {
        if (view instanceof GridView) {
            grids.add((GridView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), grids);
            }
        }
    }

    @Test
    public void categoriesAreTabsAndATapOpensTheSubApp() {
        TabIActivity main = Robolectric.buildActivity(TabIActivity.class).setup().get();
        // Tapping the apps button switches the main tab screen to the apps tab.
        main.findViewById(R.id.apps).performClick();
        List<GridView> grids = grids(main);
        GridView campusServices = grids.get(0);
        // Category 1 holds only the one seeded app.
        assertEquals(1, campusServices.getAdapter().getCount());
        assertEquals("新闻", ((TextView) campusServices.getAdapter().getView(0, null, campusServices)
                .findViewById(R.id.appname)).getText().toString());
        // 个人事务 (id 2) also holds the two local entries
        assertEquals(3, grids.get(1).getAdapter().getCount());

        // The item is clicked with a null view and position 0. The intent is read from the
        // application's shadow, where this start is recorded.
        campusServices.performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dk.mp.apps.news.NewsTabActivity", started.getComponent().getClassName());
        assertEquals("新闻", started.getStringExtra("title"));
    }

    @Test
    public void aLongPressOffersAHomeScreenShortcut() {
        AppsTabActivity tabs = Robolectric.buildActivity(AppsTabActivity.class).setup().get();
        GridView campusServices = grids(tabs).get(0);
        // The long-press listener is called directly with a fresh tile view, and the confirm
        // dialog that follows is then accepted with ok.
        campusServices.getOnItemLongClickListener().onItemLongClick(campusServices,
                campusServices.getAdapter().getView(0, null, campusServices), 0, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dk.mp.core.R.id.ok).performClick();

        // The last broadcast the application sent is taken as the shortcut request.
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("新闻", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(ShortCatActivity.class.getName(), target.getComponent().getClassName());
        // The shortcut's target is ShortCatActivity carrying the app id in "idApp", the same entry
        // that ShortCatActivityTest drives.
        assertEquals("100000", target.getStringExtra("idApp"));
        assertEquals(tabs.getString(R.string.shortcat_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appLockSettingMakesTheAppAskForTheGesture() {
        // Rows are built through the list adapter, and the check box is tapped only on the row
        // named after the news app.
        com.dk.mp.main.setting.SettingAppLockActivity lock = Robolectric
                .buildActivity(com.dk.mp.main.setting.SettingAppLockActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) lock.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if ("新闻".equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.findViewById(R.id.check).performClick();
            }
        }
        // Checking the row stores "true" under "lock_100000", the same key that AppUtilTest seeds
        // by hand.
        assertEquals("true", new CoreSharedPreferencesHelper(app).getValue("lock_100000"));

        // The first app of category 1 in local storage is the news app stored during setup.
        // checkApp then routes it through the lock screen in verify mode.
        new AppUtil(lock).checkApp(new com.dk.mp.core.app.AppDBHelper(app).getAppByCat("1").get(0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(com.dk.mp.core.activity.locus.LockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vertify", started.getStringExtra("action"));
        assertEquals("100000", started.getStringExtra("id"));
    }
}
