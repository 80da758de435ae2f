/*
 * Robolectric tests for the welcome statistics screens. Before each test, the overview is opened
 * from app grid tile 500000 with two batches and counts for the first one, and the test waits
 * until its pie chart holds data. From the overview, the tests follow tiles to the per-step,
 * per-college and not-arrived tables, each opened by open() for the current batch. They also
 * switch batch through a picker whose result is handed back by hand, and search for students.
 * Chart values are read by reflection on the chart's fields, and table cells by rendering rows
 * with cell().
 */
package com.dk.mp.apps.welstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.kynum.activity.YearPickerActivity;
import com.dk.mp.apps.welcome.activity.WelDoActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;
import com.github.mikephil.charting.charts.PieChart;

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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelcomeStatsActivityTest {
    /**
     * One student, reused as the search result and as the not-arrived detail row.
     */
    private static final String PERSON = "{\"name\":\"李新生\",\"id\":\"s2015001\",\"photo\":\"\",\"msClass\":\"软件1班\","
            + "\"department\":\"计算机学院\",\"specialty\":\"软件工程\",\"num\":\"2015001\",\"instructor\":\"王老师\","
            + "\"publish\":\"\",\"flag_registe\":\"0\",\"citydm\":\"常州\",\"prerogative\":\"0\"}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The overview opened in the setup and used by every test.
     */
    private WelcomeStatsActivity stats;

    /** Two batches; the first has 500 new students of whom 320 arrived. Opened from the app grid's tile 500000. */
    @Before
    public void openFromTheAppGrid() {
        Fixtures.loggedIn(app);
        campus.server.answer("apps/welStatsRest/pc", "{\"data\":[{\"id\":\"p1\",\"name\":\"2015级\"},{\"id\":\"p2\",\"name\":\"2016级\"}]}");
        // 500 students with 320 arrived, so the pie is expected to hold 320 and 180.
        campus.server.answer("apps/welStatsRest/welcome", "{\"data\":{\"count\":500,\"registe\":320,\"prerogative\":3}}");
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("500000");
        tile.setName("迎新统计");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        stats = Robolectric.buildActivity(WelcomeStatsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The chart data is set only once the counts arrive, so slices() stays null until then.
        Loop.until(() -> slices() != null);
    }

    /** The values of the overview's pie slices (arrived, not arrived). */
    private List<Float> slices() {
        // Reaches into the chart's private fields data, dataSet, yVals and val, so renaming any of
        // them in the chart library breaks this reader. Returns null before data is set, so it can
        // be polled.
        Object data = ReflectionHelpers.getField(stats.findViewById(R.id.web), "data");
        if (data == null) {
            return null;
        }
        List<Float> values = new ArrayList<Float>();
        for (Object entry : (List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(data, "dataSet"), "yVals")) {
            values.add(ReflectionHelpers.<Float>getField(entry, "val"));
        }
        return values;
    }

    /**
     * Each tile opened here must pass the current batch as the pc extra, which before any change
     * is the first batch, p1.
     */
    private <T extends Activity> T open(int tile, Class<T> screen) {
        stats.findViewById(tile).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals("p1", started.getStringExtra("pc"));
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String cell(ListView table, int row, int id) {
        // Renders the row afresh and reads one cell. In the statistics tables, row 0 is a header.
        return ((TextView) table.getAdapter().getView(row, null, table).findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsArrivedAndNotArrivedAndAnotherBatchCanBeChosen() {
        assertEquals("2015级", ((TextView) stats.findViewById(R.id.pici)).getText().toString());
        // 500 - 320 = 180 not arrived.
        assertEquals(List.of(320f, 180f), slices());

        campus.server.answer("apps/welStatsRest/welcome", "{\"data\":{\"count\":400,\"registe\":100,\"prerogative\":0}}");
        stats.findViewById(R.id.pcline).performClick();
        // The batch picker is started for a result, so its intent comes from the result queue.
        Intent pick = shadowOf(stats).getNextStartedActivityForResult().intent;
        YearPickerActivity picker = Robolectric.buildActivity(YearPickerActivity.class, pick).setup().get();
        ListView years = picker.findViewById(R.id.weekdatewheelview);
        years.performItemClick(null, 1, 1);
        // Robolectric does not route the picker's result back by itself, so the result code and
        // intent are delivered to the overview here.
        shadowOf(stats).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The new counts, 400 with 100 arrived, give slices of 100 and 300.
        Loop.until(() -> List.of(100f, 300f).equals(slices()));
        assertEquals("2016级", ((TextView) stats.findViewById(R.id.pici)).getText().toString());
        assertEquals("p2", campus.server.requests().get(campus.server.requests().size() - 1).query.get("pc"));
    }

    @Test
    public void perStepStatisticsListEachStepWithItsRate() {
        campus.server.answer("apps/welStatsRest/statsByFlow", "{\"data\":[{\"NAME_PROCESS\":\"缴费\",\"count\":500,\"REGISTE\":250},"
                + "{\"NAME_PROCESS\":\"空环节\",\"count\":0,\"REGISTE\":0}]}");
        WelcomeStatsQueryActivity steps = open(R.id.huanjie, WelcomeStatsQueryActivity.class);
        ListView table = steps.findViewById(R.id.table1);
        Loop.until(() -> table.getAdapter() != null);
        // Two rows, the header and 缴费; the step with count 0 is not listed.
        assertEquals(2, table.getAdapter().getCount());
        assertEquals("环节", cell(table, 0, R.id.item1));
        assertEquals("缴费", cell(table, 1, R.id.item1));
        // The rate is REGISTE over count: 250 of 500 gives 50.0%.
        assertEquals("50.0%", cell(table, 1, R.id.item4));
    }

    @Test
    public void perCollegeStatisticsListEachCollege() {
        campus.server.answer("apps/welStatsRest/statsByColleges", "{\"data\":[{\"name\":\"计算机学院\",\"count\":200,\"registe\":150}]}");
        WelcomeStatsCollegeActivity colleges = open(R.id.xueyuan, WelcomeStatsCollegeActivity.class);
        ListView table = colleges.findViewById(R.id.table1);
        Loop.until(() -> table.getAdapter() != null);
        assertEquals("计算机学院", cell(table, 1, R.id.item1));
        assertEquals("150", cell(table, 1, R.id.item3));
        // 150 of 200 arrived gives 75.0%.
        assertEquals("75.0%", cell(table, 1, R.id.item4));
    }

    @Test
    public void notArrivedByCollegeOpensTheCollegesMissingStudents() {
        campus.server.answer("apps/welStatsRest/statsByNoRegiste", "{\"data\":[{\"name\":\"计算机学院\",\"count\":200,\"noregiste\":50,\"id\":\"d1\"}]}");
        campus.server.answer("apps/welStatsRest/getNoRegByDepartmentorSpecialty", "{\"data\":[" + PERSON + "]}");
        WelcomeStatsNoRegisteActivity noRegiste = open(R.id.weidao, WelcomeStatsNoRegisteActivity.class);
        ListView table = noRegiste.findViewById(R.id.table1);
        Loop.until(() -> table.getAdapter() != null);
        // The not-arrived table asks with type college.
        assertEquals("college", campus.server.requests().get(campus.server.requests().size() - 1).query.get("type"));
        assertEquals("50", cell(table, 1, R.id.item3));
        Object bars = ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(noRegiste.findViewById(R.id.chart1), "data"), "dataSets")).get(0);
        // The bar holds the not-arrived share in percent: 50 of 200 gives 25.0.
        assertEquals(25.0f, ReflectionHelpers.<Float>getField(((List<?>) ReflectionHelpers.getField(bars, "yVals")).get(0), "val"), 0);

        // Position 1 is the first data row, whose college id d1 is passed on to the details.
        table.performItemClick(null, 1, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("d1", started.getStringExtra("id"));
        WelcomeStatsNoRegisteDetailsActivity details = Robolectric.buildActivity(WelcomeStatsNoRegisteDetailsActivity.class, started).setup().get();
        ListView students = details.findViewById(R.id.table1);
        Loop.until(() -> students.getAdapter() != null);
        // The details ask with type "1" and show the student's name and specialty.
        assertEquals("1", campus.server.requests().get(campus.server.requests().size() - 1).query.get("type"));
        assertEquals("李新生", cell(students, 1, R.id.xm));
        assertEquals("软件工程", cell(students, 1, R.id.xy));
    }

    @Test
    public void withoutANetworkTheBatchChoiceStaysClosed() {
        // Clearing the active network before building a fresh overview makes the batch picker
        // refuse to open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeStatsActivity offline = Robolectric.buildActivity(WelcomeStatsActivity.class, stats.getIntent()).setup().get();
        offline.findViewById(R.id.pcline).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theKeyboardsSearchActionSearches() {
        campus.server.answer("apps/welStatsRest/query", "{\"data\":[" + PERSON + "]}");
        // right_txt on the overview opens the search screen.
        stats.findViewById(R.id.right_txt).performClick();
        WelcomeSearchActivity search = Robolectric.buildActivity(WelcomeSearchActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText text = search.findViewById(R.id.searchtext);
        text.setText("2015001");
        // Searches through the keyboard's search action rather than Enter.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.listView);
        Loop.until(() -> list.getAdapter() != null);
        assertEquals("李新生", cell(list, 0, R.id.name));
    }

    /**
     * Opens the search from the overview and submits key by pressing Enter. Returns without
     * waiting for results.
     */
    private WelcomeSearchActivity search(String key) {
        stats.findViewById(R.id.right_txt).performClick();
        WelcomeSearchActivity search = Robolectric.buildActivity(WelcomeSearchActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText text = search.findViewById(R.id.searchtext);
        text.setText(key);
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return search;
    }

    @Test
    public void searchListsTheBatchsStudentsAndOpensTheirSteps() {
        campus.server.answer("apps/welStatsRest/query", "{\"data\":[" + PERSON + "]}");
        WelcomeSearchActivity search = search("2015001");
        ListView list = search.findViewById(R.id.listView);
        Loop.until(() -> list.getAdapter() != null);
        // The search is limited to the current batch, p1.
        assertEquals("p1", campus.server.requests().get(campus.server.requests().size() - 1).query.get("pc"));
        assertEquals("李新生", cell(list, 0, R.id.name));

        list.performItemClick(null, 0, 0);
        Intent steps = shadowOf(app).getNextStartedActivity();
        assertEquals(WelDoActivity.class.getName(), steps.getComponent().getClassName());
        // The student's id, not num, is passed on, together with searchtype "1".
        assertEquals("s2015001", steps.getStringExtra("idUser"));
        assertEquals("1", steps.getStringExtra("searchtype"));
    }

    @Test
    public void searchRefusesEmptyInput() {
        // Counted before searching, so any extra request would show.
        int before = campus.server.requests().size();
        search("");
        // Empty input shows the search hint as a toast and sends nothing.
        assertEquals(app.getString(R.string.searchHint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, campus.server.requests().size());
    }
}
