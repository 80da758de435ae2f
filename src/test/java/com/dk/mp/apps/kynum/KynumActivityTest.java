/*
 * Robolectric tests for the research statistics screen, opened before each test from its grid tile
 * after a fixture login. The screen's WebView address is built from three parts: year, type and
 * subtype. The tests change each part: the category popup sets type, the cghj tab sets subtype,
 * and a year picker started for a result sets year. The picker's results are handed back by hand
 * with receiveResult.
 */
package com.dk.mp.apps.kynum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.kynum.activity.KynumActivity;
import com.dk.mp.apps.kynum.activity.YearPickerActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.example.mp_researchnum.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KynumActivityTest {
    private static final String KYTJ = "http://127.0.0.1:18080/mp/apps/ky/kytj";
    /**
     * The current calendar year, read once when the class loads. Both the default address and the
     * year list are based on it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private KynumActivity stats;

    /** Opens 科研统计 from the app grid's entry, as a tap on its tile does. */
    @Before
    public void openFromGrid() {
        Fixtures.loggedIn(app);
        App kynum = new App();
        kynum.setId("6300000");
        kynum.setName("科研统计");
        kynum.setFlag_open("1");
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(kynum);
        stats = Robolectric.buildActivity(KynumActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private String page() {
        // Reads the address the WebView loaded last, which is how every test checks year, type and
        // subtype.
        return shadowOf((WebView) stats.findViewById(R.id.kynumwebview)).getLastLoadedUrl();
    }

    private String text(int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    /** The list of the popup window shown last. */
    @SuppressWarnings("unchecked")
    private static ListView popupList() throws Exception {
        // Takes the root of the most recently added window from the framework's private view list
        // by reflection and finds its listview there. The popup must be open when this runs.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        return (ListView) roots.get(roots.size() - 1).findViewById(R.id.listview);
    }

    /** Opens the year picker from the year row; returns what it was handed. */
    private Intent openYears() {
        stats.findViewById(R.id.kynumchooseyear).performClick();
        // The year row starts the picker for a result. The returned intent is reused as the
        // request when the result is delivered back.
        return shadowOf(stats).getNextStartedActivityForResult().intent;
    }

    @Test
    public void categorySubCategoryAndYearChangeTheStatisticsPage() throws Exception {
        assertEquals(KYTJ + "?year=" + YEAR + "&type=1&subtype=1", page());
        assertEquals(String.valueOf(YEAR), text(R.id.kynumyear));

        stats.findViewById(R.id.lys).performClick();
        ListView categories = popupList();
        assertEquals(7, categories.getAdapter().getCount());
        // Position 5 of the seven categories gives type=6, a new title and time label, and shows
        // the sub-category row. subtype starts at 1.
        categories.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();
        assertEquals("科研成果统计", text(R.id.title));
        assertEquals("获奖时间", text(R.id.kynumshowtime));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.sublayout).getVisibility());
        assertEquals(KYTJ + "?year=" + YEAR + "&type=6&subtype=1", page());

        stats.findViewById(R.id.cghj).performClick();
        assertEquals(KYTJ + "?year=" + YEAR + "&type=6&subtype=2", page());

        Intent years = openYears();
        // The years extra counts down from the current year: index i holds YEAR minus i, so index
        // 5 is YEAR-5 and picker row 2 is YEAR-2.
        assertEquals(YEAR - 5 + "", years.getStringArrayExtra("years")[5]);
        YearPickerActivity picker = Robolectric.buildActivity(YearPickerActivity.class, years).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.weekdatewheelview);
        assertEquals(YEAR - 2 + "", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        list.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Picking a year resets subtype to 1 and keeps type 6.
        shadowOf(stats).receiveResult(years, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(String.valueOf(YEAR - 2), text(R.id.kynumyear));
        assertEquals(KYTJ + "?year=" + (YEAR - 2) + "&type=6&subtype=1", page());
    }

    @Test
    public void aYearPickerLeftWithoutChoiceKeepsTheYear() {
        Intent years = openYears();
        YearPickerActivity picker = Robolectric.buildActivity(YearPickerActivity.class, years).setup().get();
        // Backing out leaves whatever result code and intent the picker set. Delivering them must
        // leave both the year and the address unchanged.
        picker.onBackPressed();
        shadowOf(stats).receiveResult(years, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(String.valueOf(YEAR), text(R.id.kynumyear));
        assertEquals(KYTJ + "?year=" + YEAR + "&type=1&subtype=1", page());
    }

    @Test
    public void aClosedScreenNoLongerListensForCategoryChanges() {
        Robolectric.buildActivity(KynumActivity.class).setup().destroy();
        // only the screen opened before each test still listens
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("change")).size());
    }
}
