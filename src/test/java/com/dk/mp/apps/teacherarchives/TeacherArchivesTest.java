/*
 * Robolectric tests for teacher archives, entered through the app grid with scripted campus server
 * answers. openFromGrid() registers the index answer, launches MainActivity and returns the tab it
 * hosts. That tab depends on the answer's type: department categories for "1", departments for "2"
 * and the user's own record for "3". From there the tests follow clicks through started intents
 * and rebuild each next screen with start(). They check the rows shown, read by rows() and
 * texts(), and the form or query fields of the latest request from last(); paged lists are driven
 * with page() answers and loadMore().
 */
package com.dk.mp.apps.teacherarchives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.ui.DepartActivity;
import com.dk.mp.apps.teacherarchives.ui.DepartmentListActivity;
import com.dk.mp.apps.teacherarchives.ui.MainActivity;
import com.dk.mp.apps.teacherarchives.ui.PersonActivity;
import com.dk.mp.apps.teacherarchives.ui.SearchActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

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
public class TeacherArchivesTest {
    /**
     * Type "1" answer with two department categories, d1 and d2.
     */
    private static final String LEADER = "{\"data\":{\"type\":\"1\",\"departType\":[{\"id\":\"d1\",\"mc\":\"行政部门\"},{\"id\":\"d2\",\"mc\":\"教学院系\"}]}}";
    /**
     * Type "2" answer listing one department, b1.
     */
    private static final String HEAD = "{\"data\":{\"type\":\"2\",\"depart\":[{\"id\":\"b1\",\"mc\":\"计算机学院\"}]}}";
    /**
     * Record sections without enclosing braces, so the same body can be wrapped either as the user
     * of a type "3" index answer or as the data of a jsxx answer. Only jbxx and lxfs hold entries.
     */
    private static final String SECTIONS = "\"jbxx\":[{\"key\":\"姓名\",\"value\":\"王老师\"},{\"key\":\"职工号\",\"value\":\"t01\"}],"
            + "\"gwzw\":[],\"xlzz\":[],\"lxfs\":[{\"key\":\"电话\",\"value\":\"8888\"}],\"qt\":[],\"xzjbxx\":[]";
    /**
     * Labels expected in the record's tab strip, one per section.
     */
    private static final String[] TABS = {"基本信息", "岗位职务信息", "学历资质信息", "薪资基本信息", "联系方式", "其它"};

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
    }

    /**
     * Builds a paged list answer: page(1, 2, row) says page 1 with a next page 2. rows is inserted
     * verbatim inside the list array, so an empty string gives an empty list.
     */
    private static String page(int current, int next, String rows) {
        return "{\"data\":{\"currentPage\":" + current + ",\"nextPage\":" + next + ",\"list\":[" + rows + "]}}";
    }

    /** Opens teacher archives from the app grid and returns the tab the server's answer chose. */
    private Activity openFromGrid(String index) {
        // Registered before launch because MainActivity asks for the index as it starts.
        campus.server.answer("apps/jsda/index", index);
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App entry = new App();
        entry.setId("5000000");
        entry.setName("教师档案");
        entry.setFlag_open("1");
        new AppUtil(grid).checkApp(entry);
        // The grid's start is read from the application's shadow, and each call consumes one
        // pending intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The hosted tab is added only after the index answer arrives, so the helper waits for it.
        Loop.until(() -> main.getLocalActivityManager().getCurrentActivity() != null);
        return main.getLocalActivityManager().getCurrentActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks the target first, so a wrong route fails with a class name mismatch rather than a
        // cast error or the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The texts of each data row (header and footer rows left out). */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Lists with a header or load-more footer wrap their adapter, and unwrapping leaves only
        // the data rows.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> rows = new ArrayList<String>();
        // A null adapter gives an empty list, so callers can poll the row count before data
        // arrives.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Walks depth-first, joining every TextView's text with a single space between non-empty
        // parts, so a row holding 姓名 and 王老师 gives "姓名 王老师". Other leaf views add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                s.append(s.length() > 0 && t.length() > 0 ? " " : "").append(t);
            }
        }
        return s.toString();
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    /** The list of the record's first tab page (its section rows). */
    private static ListView firstTabList(Activity record) {
        ViewGroup pager = (ViewGroup) record.findViewById(com.dk.mp.core.R.id.pager);
        // Takes the pager's first child as the first tab's page.
        return (ListView) pager.getChildAt(0).findViewById(R.id.listView);
    }

    /** Taps the list's load-more footer. */
    private static void loadMore(ListView list) {
        // The last item of the full adapter, header and footer included, is the footer. Clicking
        // its content view asks for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
    }

    private CampusServer.Request last() {
        List<CampusServer.Request> requests = campus.server.requests();
        // Returns the most recent request, and throws IndexOutOfBoundsException if none was made.
        return requests.get(requests.size() - 1);
    }

    /** Opens the search from the school leader's search row. */
    private SearchActivity openSearch() {
        openFromGrid(LEADER).findViewById(R.id.search_linearlayout).performClick();
        return start(SearchActivity.class, started());
    }

    @Test
    public void aSchoolLeaderGetsTheDepartmentCategoriesAndTheSearch() {
        Activity leader = openFromGrid(LEADER);
        // The categories come straight from LEADER, and the first request carries the logged-in
        // user's id as uid.
        assertEquals(List.of("行政部门", "教学院系"), rows(list(leader)));
        assertEquals("t001", campus.server.requests().get(0).query.get("uid"));

        leader.findViewById(R.id.search_linearlayout).performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        // Position 0 is taken by a header, so position 2 is the second category, d2.
        list(leader).performItemClick(null, 2, 0);
        assertEquals("d2", started().getStringExtra("bmlbid"));
    }

    @Test
    public void aCategorysDepartmentsComePageByPage() {
        // The first page announces a next page, so the footer offers more.
        campus.server.answer("apps/jsda/bmlb", page(1, 2, "{\"id\":\"b1\",\"mc\":\"计算机学院\"}"));
        list(openFromGrid(LEADER)).performItemClick(null, 2, 0);
        DepartmentListActivity departments = start(DepartmentListActivity.class, started());
        Loop.until(() -> rows(list(departments)).size() == 1);
        // Departments are requested with the chosen category id and the page number in the form.
        assertEquals("d2", last().form.get("idType"));
        assertEquals("1", last().form.get("pageNo"));

        campus.server.answer("apps/jsda/bmlb", page(2, 2, "{\"id\":\"b2\",\"mc\":\"外国语学院\"}"));
        loadMore(list(departments));
        // The second page is appended to the list, not swapped in.
        Loop.until(() -> rows(list(departments)).size() == 2);
        assertEquals("2", last().form.get("pageNo"));
        assertEquals(List.of("计算机学院", "外国语学院"), rows(list(departments)));
    }

    @Test
    public void aDepartmentHeadGetsTheDepartmentsTeachersPageByPage() {
        Activity departments = openFromGrid(HEAD);
        assertEquals(List.of("计算机学院"), rows(list(departments)));
        // Position 1, after the header, opens the only department, b1.
        list(departments).performItemClick(null, 1, 0);

        // Registered after the click but before start(), because the teacher list is requested
        // when DepartActivity is set up.
        campus.server.answer("apps/jsda/jslb", page(1, 2, "{\"zgh\":\"t01\",\"xm\":\"王老师\"}"));
        DepartActivity teachers = start(DepartActivity.class, started());
        Loop.until(() -> rows(list(teachers)).size() == 1);
        assertEquals("计算机学院", ((TextView) teachers.findViewById(R.id.title)).getText().toString());
        assertEquals("b1", last().form.get("id"));
        // Teacher rows read as the name followed by the staff number in brackets.
        assertEquals("王老师 (t01)", rows(list(teachers)).get(0));

        campus.server.answer("apps/jsda/jslb", page(2, 2, "{\"zgh\":\"t02\",\"xm\":\"李老师\"}"));
        loadMore(list(teachers));
        Loop.until(() -> rows(list(teachers)).size() == 2);
        assertEquals("2", last().form.get("pageNo"));
        // Position 2 is the second teacher, whose staff number t02 is passed to the record screen.
        list(teachers).performItemClick(null, 2, 0);
        Intent record = started();
        assertEquals(PersonActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("t02", record.getStringExtra("zgh"));
    }

    @Test
    public void aFailedLoadMoreKeepsTheTeachersAndCanBeTriedAgain() {
        list(openFromGrid(HEAD)).performItemClick(null, 1, 0);
        campus.server.answer("apps/jsda/jslb", page(1, 2, "{\"zgh\":\"t01\",\"xm\":\"王老师\"}"));
        DepartActivity teachers = start(DepartActivity.class, started());
        Loop.until(() -> rows(list(teachers)).size() == 1);

        // An empty body makes the next page fail to load.
        campus.server.answer("apps/jsda/jslb", "");
        loadMore(list(teachers));
        // Waits for the failed call to finish, since there is no row change to wait for.
        Loop.settle();
        assertEquals(List.of("王老师 (t01)"), rows(list(teachers)));

        campus.server.answer("apps/jsda/jslb", page(2, 2, "{\"zgh\":\"t02\",\"xm\":\"李老师\"}"));
        loadMore(list(teachers));
        Loop.until(() -> rows(list(teachers)).size() == 2);
        // The retry asks for page 2 again, so the failure did not move the page counter.
        assertEquals("2", last().form.get("pageNo"));
    }

    @Test
    public void aTeacherSeesTheirOwnRecordInTabs() {
        Activity record = openFromGrid("{\"data\":{\"type\":\"3\",\"user\":{" + SECTIONS + "}}}");
        // The expected title differs from the record's 姓名 value 王老师, so it does not come from
        // SECTIONS.
        assertEquals("张老师", ((TextView) record.findViewById(R.id.title)).getText().toString());
        for (String tab : TABS) {
            // Checks that every section label appears somewhere in the tab strip's text.
            assertTrue(tab, texts(record.findViewById(com.dk.mp.core.R.id.slidetab)).contains(tab));
        }
        assertEquals(List.of("姓名 王老师", "职工号 t01"), rows(firstTabList(record)));
    }

    @Test
    public void searchFindsTeachersByStaffNumberOrNameAndOpensTheirRecord() {
        campus.server.answer("apps/jsda/cx", page(1, 1, "{\"zgh\":\"t01\",\"xm\":\"王老师\"}"));
        SearchActivity search = openSearch();
        EditText keywords = (EditText) search.findViewById(R.id.search_Keywords);
        keywords.setText("王");
        // Pressing Enter in the keyword field starts the search, sending the field's text as key.
        keywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Loop.until(() -> list(search).getAdapter() != null);
        assertEquals("王", last().form.get("key"));
        assertEquals(List.of("王老师 (t01)"), rows(list(search)));

        // The search list has no header, so position 0 is the first teacher.
        list(search).performItemClick(null, 0, 0);
        // Registered before the record screen is built, since that screen asks for jsxx as it
        // starts.
        campus.server.answer("apps/jsda/jsxx", "{\"data\":{" + SECTIONS + "}}");
        PersonActivity record = start(PersonActivity.class, started());
        // The last tab label appears only once the record has been applied, so the test waits for
        // it.
        Loop.until(() -> texts(record.findViewById(com.dk.mp.core.R.id.slidetab)).contains("其它"));
        assertEquals("t01", last().form.get("zgh"));
        assertEquals("王老师", ((TextView) record.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("姓名 王老师", "职工号 t01"), rows(firstTabList(record)));
    }

    @Test
    public void theKeyboardsSearchActionSearches() {
        campus.server.answer("apps/jsda/cx", page(1, 1, "{\"zgh\":\"t01\",\"xm\":\"王老师\"}"));
        SearchActivity search = openSearch();
        EditText keywords = (EditText) search.findViewById(R.id.search_Keywords);
        keywords.setText("王");
        // Runs the same search through the keyboard's search action instead of Enter.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Loop.until(() -> list(search).getAdapter() != null);
        assertEquals(List.of("王老师 (t01)"), rows(list(search)));
    }

    @Test
    public void anEmptySearchIsRefusedAndNoMatchSaysSo() {
        SearchActivity search = openSearch();
        EditText keywords = (EditText) search.findViewById(R.id.search_Keywords);
        // With the field empty, Enter is refused with a toast and no cx request is made.
        keywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入职工号或姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(campus.server.requests().stream().noneMatch(r -> r.path.equals("apps/jsda/cx")));

        // An empty page makes the screen show the no-data view and hide the list.
        campus.server.answer("apps/jsda/cx", page(1, 1, ""));
        keywords.setText("赵");
        keywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Loop.until(() -> search.findViewById(R.id.search_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(search).getVisibility());
    }
}
