/*
 * Robolectric tests for the leave statistics screen, reached through the app grid entry with
 * canned campus server answers. open() builds the tab host from the intent the grid starts, and
 * choose() switches category through the title popup. table() flattens the current tab's list, and
 * statsRequest() reads the query of the latest statistics call to show which category and filters
 * were sent. The search tests go from a chosen tab to the search screen and on to the class
 * statistics it opens. Each test starts from the answers registered in answers() and a logged-in
 * fixture.
 */
package com.dk.mp.apps.statics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.statics.activity.ClassActivity;
import com.dk.mp.apps.statics.activity.DepartmentActivity;
import com.dk.mp.apps.statics.activity.LeaveSearchActivity;
import com.dk.mp.apps.statics.activity.LeaveStaticActivity;
import com.dk.mp.apps.statics.activity.LinkActivity;
import com.dk.mp.apps.statics.activity.ProfessionalActivity;
import com.dk.mp.apps.statics.activity.SchoolActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;
import com.example.mp_leaveschstas.R;

import campus.CampusServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaveStaticActivityTest {
    /**
     * Two batches. The first, p1, is the one the screens are expected to use before any is chosen,
     * and the second, p2, is picked in the search test.
     */
    private static final String BATCHES = "{\"data\":[{\"id\":\"p1\",\"name\":\"2015届\"},{\"id\":\"p2\",\"name\":\"2014届\"}]}";
    private static final String DEPARTS = "{\"data\":[{\"id\":\"d1\",\"name\":\"计算机学院\"}]}";
    /**
     * Two rows that the link, department, major and class tabs show as they are. The school tab's
     * expected totals (100, 80, 20) match only the first row, not the sum of both, which would
     * give a count of 200.
     */
    private static final String STATS = "{\"data\":[{\"name\":\"图书馆\",\"count\":100,\"leave\":80,\"noLeave\":20},"
            + "{\"name\":\"财务处\",\"count\":100,\"leave\":60,\"noLeave\":40}]}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so every screen finds an answer. The server answers by path, so the
     * same STATS body serves every category whatever its query.
     */
    @Before
    public void answers() {
        Fixtures.loggedIn(app);
        campus.server.answer("apps/leaveStuStatsRest/listbatchs", BATCHES);
        campus.server.answer("apps/leaveStuStatsRest/listDeparts", DEPARTS);
        campus.server.answer("apps/leaveStuStatsRest/stats", STATS);
    }

    /** Opens 离校统计 from the app grid's entry. */
    private LeaveStaticActivity open() {
        // Launching through AppUtil.checkApp rather than building LeaveStaticActivity directly
        // exercises the grid's routing. The intent that routing starts is then handed to the new
        // screen.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App entry = new App();
        entry.setId("800000");
        entry.setName("离校统计");
        entry.setFlag_open("1");
        new AppUtil(grid).checkApp(entry);
        Intent started = shadowOf(grid).getNextStartedActivity();
        return (LeaveStaticActivity) Robolectric.buildActivity(LeaveStaticActivity.class, started).setup().get();
    }

    /** Chooses a category in the title's popup. */
    private void choose(LeaveStaticActivity tabs, int index) {
        // Clicking the title area opens the popup, and the list inside it is taken from the app's
        // latest popup window, so this click must come first. In the tests, index 1 leads to
        // SchoolActivity, 2 to DepartmentActivity, 3 to ProfessionalActivity and 4 to
        // ClassActivity.
        tabs.findViewById(R.id.lys).performClick();
        ListView popup = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.a);
        popup.performItemClick(null, index, index);
    }

    /** The rows of a statistics table, each as "c1|c2|c3|c4". */
    private static String table(Activity statistics) {
        ListView list = (ListView) statistics.findViewById(R.id.market_list_view);
        // The adapter is set only once the statistics arrive asynchronously, so reading earlier
        // would see no rows.
        Loop.until(() -> list.getAdapter() != null);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView, its four cells are joined by '|', and every
            // row ends with ';'. Blank cells stay as empty slots, as in "离校总人数|||100;".
            View row = list.getAdapter().getView(i, null, list);
            rows.append(text(row, R.id.item1)).append('|').append(text(row, R.id.item2)).append('|')
                    .append(text(row, R.id.item3)).append('|').append(text(row, R.id.item4)).append(';');
        }
        return rows.toString();
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or not a TextView, which fails the test at the lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each tab change sends another stats request, so the last matching one reflects the tab on
     * screen. Returns null when none was made, and the callers then fail with a
     * NullPointerException.
     */
    private CampusServer.Request statsRequest() {
        CampusServer.Request last = null;
        for (CampusServer.Request r : campus.server.requests()) {
            if (r.path.endsWith("stats")) {
                last = r;
            }
        }
        return last;
    }

    @Test
    public void tabsShowEachStatisticAndThePopupSwitchesThem() {
        LeaveStaticActivity tabs = open();
        // The first tab shown is LinkActivity, loaded for the first batch with type flow.
        Activity link = tabs.getCurrentActivity();
        assertTrue(link instanceof LinkActivity);
        assertEquals("图书馆|100|80|20;财务处|100|60|40;", table(link));
        assertEquals("flow", statsRequest().query.get("type"));
        assertEquals("p1", statsRequest().query.get("pcId"));

        choose(tabs, 1);
        // Switching tabs is asynchronous, so the test waits for the new activity before reading
        // its table.
        Loop.until(() -> tabs.getCurrentActivity() instanceof SchoolActivity);
        assertEquals("按全校统计", text(tabs.getWindow().getDecorView(), R.id.title));
        Activity school = tabs.getCurrentActivity();
        // The percentage is leave over count: 80 of 100 gives 80.0%.
        assertEquals("离校总人数|||100;已离校人数|||80;未离校人数|||20;已离校百分比|||80.0%;", table(school));
        // The school tab shows chart2 and hides chart1.
        assertEquals(View.VISIBLE, school.findViewById(R.id.chart2).getVisibility());
        assertEquals(View.GONE, school.findViewById(R.id.chart1).getVisibility());

        choose(tabs, 2);
        Loop.until(() -> tabs.getCurrentActivity() instanceof DepartmentActivity);
        assertEquals("图书馆|100|80|20;财务处|100|60|40;", table(tabs.getCurrentActivity()));
        assertEquals("department", statsRequest().query.get("type"));

        choose(tabs, 3);
        Loop.until(() -> tabs.getCurrentActivity() instanceof ProfessionalActivity);
        assertEquals("图书馆|100|80|20;财务处|100|60|40;", table(tabs.getCurrentActivity()));
        // Pins the exact type value sent for the major tab, and the department filter d1 taken
        // from DEPARTS.
        assertEquals("pecialty", statsRequest().query.get("type"));
        assertEquals("d1", statsRequest().query.get("departId"));

        choose(tabs, 4);
        Loop.until(() -> tabs.getCurrentActivity() instanceof ClassActivity);
        assertEquals("图书馆|100|80|20;财务处|100|60|40;", table(tabs.getCurrentActivity()));
        assertEquals("class", statsRequest().query.get("type"));
    }

    /** Presses 查询 on the tab screen and opens the search screen it starts. */
    private LeaveSearchActivity search(LeaveStaticActivity tabs) {
        // Clicking the rights view starts the search screen, and its intent is read from the tab
        // host's shadow.
        tabs.findViewById(R.id.rights).performClick();
        Intent started = shadowOf((Activity) tabs).getNextStartedActivity();
        LeaveSearchActivity search = Robolectric.buildActivity(LeaveSearchActivity.class, started).setup().get();
        ListView batches = (ListView) search.findViewById(R.id.list1);
        // Waits for the batch list to fill from BATCHES before the caller clicks in it.
        Loop.until(() -> batches.getAdapter() != null);
        return search;
    }

    @Test
    public void searchByBatchAndDepartmentOpensTheClassStatistics() {
        LeaveStaticActivity tabs = open();
        choose(tabs, 4);
        LeaveSearchActivity search = search(tabs);
        assertEquals("按班级统计查询", text(search.getWindow().getDecorView(), R.id.title));
        // For the class category, the department list is shown next to the batches.
        assertEquals(View.VISIBLE, search.findViewById(R.id.dlist).getVisibility());
        ListView batches = (ListView) search.findViewById(R.id.list1);
        // Position 1 is the second batch, p2, and its row then shows the tc marker.
        batches.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, batches.getAdapter().getView(1, null, batches).findViewById(R.id.tc).getVisibility());
        ((ListView) search.findViewById(R.id.list2)).performItemClick(null, 0, 0);
        // right_txt submits the choice, which starts ClassActivity with the chosen batch and
        // department.
        search.findViewById(R.id.right_txt).performClick();

        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), started.getComponent().getClassName());
        ClassActivity classes = Robolectric.buildActivity(ClassActivity.class, started).setup().get();
        assertEquals("图书馆|100|80|20;财务处|100|60|40;", table(classes));
        assertEquals(View.VISIBLE, classes.findViewById(R.id.title_bar).getVisibility());
        // The result screen shows its own title bar, headed with the chosen batch's name.
        assertEquals("2014届", text(classes.getWindow().getDecorView(), R.id.title));
        assertEquals("class", statsRequest().query.get("type"));
        assertEquals("p2", statsRequest().query.get("pcId"));
        assertEquals("d1", statsRequest().query.get("departId"));
    }

    @Test
    public void searchWantsABatchAndForAMajorADepartment() {
        LeaveStaticActivity tabs = open();
        choose(tabs, 3);
        LeaveSearchActivity search = search(tabs);
        // Submitting with nothing chosen is refused with a toast asking for a batch.
        search.findViewById(R.id.right_txt).performClick();
        assertEquals("请选择批次", ShadowToast.getTextOfLatestToast());

        ((ListView) search.findViewById(R.id.list1)).performItemClick(null, 0, 0);
        search.findViewById(R.id.right_txt).performClick();
        // For the major category a department is also required, and without one no screen is
        // started. getNextStartedActivity returns null when nothing is pending.
        assertEquals("请选择院系", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aClosedScreenNoLongerListensForTabChanges() {
        // Builds the screen without the grid, sets it up and destroys it at once.
        Robolectric.buildActivity(LeaveStaticActivity.class).setup().destroy();
        // After destroy, no receiver for the action "change" remains registered with the
        // application.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("change")));
    }
}
