/*
 * Walks the research module from its grid tile through its menu into the paper, achievement,
 * project and performance screens, with a local CampusServer answering the list endpoints. press
 * clicks a view, asserts which activity was started and builds it from that intent, so each screen
 * is reached the way a tap reaches it. The list screens use XListView, whose adapter adds a header
 * row and a footer row. rows() subtracts these two, and tests poll it with Loop.until because
 * loading is asynchronous. Recorded requests are read back by path to check paging, search and
 * type parameters.
 */
package com.dk.mp.apps.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.ky.activity.KyMainActivity;
import com.dk.mp.apps.ky.activity.KyWebActivity;
import com.dk.mp.apps.ky.activity.KycgListActivity;
import com.dk.mp.apps.ky.activity.KycgQueryActivity;
import com.dk.mp.apps.ky.activity.KyjfInfoActivity;
import com.dk.mp.apps.ky.activity.KyjxcxActivity;
import com.dk.mp.apps.ky.activity.KyxmActivity;
import com.dk.mp.apps.oa.R;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KyTest {
    private static final String ROOT = "http://127.0.0.1:18080/mp/";
    /**
     * A one-row page that reports two pages in total, so the list still offers more; every load
     * appends this same row again.
     */
    private static final String CG_PAGE = "{\"data\":{\"totalPages\":2,\"list\":[{\"id\":\"c1\",\"name\":\"深度学习综述\","
            + "\"type\":\"期刊论文\",\"members\":\"张三,李四\",\"time\":\"2024-05-01\"}]}}";
    /**
     * One project row with totalPages 1; the project screen asks for it once for each of its two
     * tabs.
     */
    private static final String JF_PAGE = "{\"data\":{\"totalPages\":1,\"list\":[{\"id\":\"x9\",\"name\":\"智慧校园平台\","
            + "\"type\":\"省级\",\"status\":\"在研\",\"htje\":\"100000\",\"dzje\":\"80000\",\"zcje\":\"20000\",\"members\":\"王五\","
            + "\"date\":\"2024-01-01\",\"jfzy\":\"设备费\",\"time\":\"2024-01-01至2025-12-31\"}]}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens 科研 from the app grid's entry, as a tap on its tile does. */
    private KyMainActivity openFromGrid() {
        Fixtures.loggedIn(app);
        // This session id is later expected as the idSession header sent with the web detail page.
        new CoreSharedPreferencesHelper(app).setIdSession("s-1");
        App ky = new App();
        ky.setId("4900000");
        ky.setName("科研");
        ky.setFlag_open("1");
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(ky);
        // checkApp starts the module through the application, so the intent comes from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(KyMainActivity.class, started).setup().get();
    }

    /** Presses a view and builds the screen it starts. */
    private static <T extends Activity> T press(Activity from, View view, Class<T> screen) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns; if the click started nothing, next
        // is null and the following line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.dk.mp.core.R.id.title)).getText().toString();
    }

    private static int rows(XListView list) {
        // Example: one data row gives an adapter count of 3, so rows returns 1. Before the first
        // load the adapter is null and 0 is returned.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2; // header and footer
    }

    /**
     * Keeps the server's arrival order, so get(0) is the first call made to that path.
     */
    private List<CampusServer.Request> requests(String path) {
        List<CampusServer.Request> found = new ArrayList<CampusServer.Request>();
        for (CampusServer.Request r : campus.server.requests()) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    /**
     * Synthetic drag: down at y 10, a move to y 600 after 50 ms, and up after 100 ms. The test
     * relies on this 590 px pull to fire the header's refresh.
     */
    private static void pullDown(XListView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    @Test
    public void papersListPagesOnLoadMoreAndRefreshes() {
        campus.server.answer("apps/ky/listCg", CG_PAGE);
        KyMainActivity menu = openFromGrid();
        assertEquals("科研", title(menu));
        KycgListActivity papers = press(menu, menu.findViewById(R.id.lw), KycgListActivity.class);
        assertEquals("论文查询", title(papers));
        XListView list = (XListView) papers.findViewById(R.id.listView);
        Loop.until(() -> rows(list) == 1);
        // Position 1 is the first data row, because position 0 is the header.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("论文名称：", ((TextView) row.findViewById(R.id.mctext)).getText().toString());
        assertEquals("深度学习综述", ((TextView) row.findViewById(R.id.mc)).getText().toString());
        // The papers entry sends type lunwen with its listCg request.
        assertEquals("lunwen", requests("apps/ky/listCg").get(0).query.get("type"));

        // Clicking the footer loads the next page, which appends a row, so there are 2 rows and
        // the second request must ask for pageNo 2.
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> rows(list) == 2);
        assertEquals("2", requests("apps/ky/listCg").get(1).query.get("pageNo"));

        // A refresh drops the loaded rows and reloads page 1, so the count falls back to 1 and the
        // third request asks for pageNo 1.
        pullDown(list);
        Loop.until(() -> rows(list) == 1);
        assertEquals("1", requests("apps/ky/listCg").get(2).query.get("pageNo"));
    }

    @Test
    public void achievementsSearchByKeywordAndOpenTheWebDetail() {
        campus.server.answer("apps/ky/listCg", CG_PAGE);
        campus.server.answer("apps/ky/query", CG_PAGE);
        campus.server.answer("apps/ky/base", "{}");
        KyMainActivity menu = openFromGrid();
        KycgListActivity achievements = press(menu, menu.findViewById(R.id.cg), KycgListActivity.class);
        assertEquals("成果查询", title(achievements));
        // The title bar's right button opens the search screen on top of the list.
        KycgQueryActivity search = press(achievements, achievements.findViewById(com.dk.mp.core.R.id.right),
                KycgQueryActivity.class);
        assertEquals("成果查询", title(search));
        EditText key = (EditText) search.findViewById(R.id.key);
        assertEquals("搜索成果名", key.getHint().toString());
        shadowOf(search).setCurrentFocus(key); // the user taps the field
        key.setText("学习");
        // The search is fired from the keyboard action. The keyword and pageNo 1 are sent as form
        // fields, not as query parameters.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        XListView list = (XListView) search.findViewById(R.id.listView);
        Loop.until(() -> rows(list) == 1);
        CampusServer.Request query = requests("apps/ky/query").get(0);
        assertEquals("学习", query.form.get("key"));
        assertEquals("1", query.form.get("pageNo"));

        // Position 1 selects the first data row behind the header.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ROOT + "apps/ky/base?id=c1&type=null", detail.getStringExtra("url"));
        KyWebActivity web = Robolectric.buildActivity(KyWebActivity.class, detail).setup().get();
        assertEquals("成果查询", title(web));
        WebView page = (WebView) web.findViewById(R.id.webview);
        assertEquals(ROOT + "apps/ky/base?id=c1&type=null", shadowOf(page).getLastLoadedUrl());
        // The web page is loaded with the session id stored in openFromGrid, sent as an idSession
        // header.
        assertEquals("s-1", shadowOf(page).getLastAdditionalHttpHeaders().get("idSession"));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        campus.server.answer("apps/ky/listCg", CG_PAGE);
        KyMainActivity menu = openFromGrid();
        KycgListActivity papers = press(menu, menu.findViewById(R.id.lw), KycgListActivity.class);
        KycgQueryActivity search = press(papers, papers.findViewById(com.dk.mp.core.R.id.right), KycgQueryActivity.class);
        ((EditText) search.findViewById(R.id.key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty check runs at once, so the toast is read without waiting.
        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());
        // An empty keyword must not reach the server at all.
        assertTrue(requests("apps/ky/query").isEmpty());
    }

    @Test
    public void projectsInTwoTabsOpenTheirDetailPages() {
        campus.server.answer("apps/ky/listJf", JF_PAGE);
        KyMainActivity menu = openFromGrid();
        KyxmActivity projects = press(menu, menu.findViewById(R.id.jf), KyxmActivity.class);
        assertEquals("项目查询", title(projects));
        List<XListView> lists = new ArrayList<XListView>();
        // Both tab lists are collected from the whole window's decor view; exactly two must be
        // found.
        collect(projects.getWindow().getDecorView(), lists);
        assertEquals(2, lists.size());
        // Each tab loads on its own, so the wait covers both lists.
        Loop.until(() -> rows(lists.get(0)) == 1 && rows(lists.get(1)) == 1);
        List<CampusServer.Request> asked = requests("apps/ky/listJf");
        // The first list request must carry type 1 and the second type 2, so this relies on the
        // first tab asking first.
        assertEquals("1", asked.get(0).query.get("type"));
        assertEquals("2", asked.get(1).query.get("type"));

        XListView vertical = lists.get(0);
        View row = vertical.getAdapter().getView(1, null, vertical);
        assertEquals("智慧校园平台", ((TextView) row.findViewById(R.id.expenditure_title)).getText().toString());
        assertEquals("80000", ((TextView) row.findViewById(R.id.kyjf_dzje)).getText().toString());
        row.findViewById(R.id.kyjf_mx).performClick();
        // The row's detail button starts the project menu through the application, so its intent
        // is read from the application's shadow.
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(KyjfInfoActivity.class.getName(), info.getComponent().getClassName());
        KyjfInfoActivity menuOfProject = Robolectric.buildActivity(KyjfInfoActivity.class, info).setup().get();
        menuOfProject.findViewById(R.id.xmjy).performClick();
        Intent web = shadowOf(menuOfProject).getNextStartedActivity();
        assertEquals("预算结余", web.getStringExtra("title"));
        // The budget balance page is opened with the project id x9 from JF_PAGE.
        assertEquals(ROOT + "apps/ky/syjy?id=x9", web.getStringExtra("url"));
    }

    /**
     * The same depth-first walk as elsewhere, here collecting XListView instances without
     * descending into them.
     */
    private static void collect(View view, List<XListView> lists) {
        if (view instanceof XListView) {
            lists.add((XListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    @Test
    public void performanceQueryShowsItsPage() {
        KyMainActivity menu = openFromGrid();
        // No answer is registered here; the screen only loads its fixed URL into the web view.
        KyjxcxActivity performance = press(menu, menu.findViewById(R.id.jx), KyjxcxActivity.class);
        assertEquals("绩效查询", title(performance));
        WebView page = (WebView) performance.findViewById(R.id.kyjxcxwebview);
        assertEquals(ROOT + "apps/ky/jxcx", shadowOf(page).getLastLoadedUrl());
    }
}
