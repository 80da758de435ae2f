/*
 * Robolectric tests for the staff statistics screen, opened through the app grid. They log in with
 * fixtures, let AppUtil.checkApp start the screen from a tile, and then check which address the
 * WebView loads. They also check how the title and address follow the category chosen in a popup
 * list. A further test checks that a destroyed screen leaves no receiver for the "change" action.
 */
package com.dk.apps.personnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.apps.personnum.activity.PersonNumActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonNumActivityTest {
    private static final String RSTJ = "http://127.0.0.1:18080/mp/apps/rsxx/rstj";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The list of the popup window shown last. */
    @SuppressWarnings("unchecked")
    private static ListView popupList() throws Exception {
        // Reads the framework's private list of root views by reflection. The last entry is the
        // window added most recently, so the popup must be showing when this runs.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        return (ListView) roots.get(roots.size() - 1).findViewById(R.id.listview);
    }

    @Test
    public void staffStatisticsFollowTheChosenCategory() throws Exception {
        Fixtures.loggedIn(app);
        App personnum = new App();
        personnum.setId("5600000");
        personnum.setName("人事统计");
        personnum.setFlag_open("1");
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(personnum);
        PersonNumActivity stats = Robolectric.buildActivity(PersonNumActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView page = (WebView) stats.findViewById(R.id.personwebview);
        // The first load carries type=1 plus the uid and pwd of the fixture login.
        assertEquals(RSTJ + "?type=1&uid=t001&pwd=secret", shadowOf(page).getLastLoadedUrl());

        stats.findViewById(R.id.lys).performClick();
        // Row 2 of the category list maps to type=3. Idling the main looper lets the work posted
        // by the click run before the title and address are read. The reloaded address has only
        // the type, with no login parameters.
        popupList().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("按年龄统计", ((TextView) stats.findViewById(R.id.title)).getText().toString());
        assertEquals(RSTJ + "?type=3", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aClosedScreenNoLongerListensForCategoryChanges() {
        Fixtures.loggedIn(app);
        Robolectric.buildActivity(PersonNumActivity.class).setup().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("change")));
    }
}
