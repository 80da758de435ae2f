/*
 * Drives the notice screens end to end under Robolectric against the fake campus server. Each test
 * starts logged in with the category answer registered, then opens the tab activity through
 * AppUtil as the app grid would. It registers the list, detail or file answer before the step that
 * sends that request. Helpers walk the view tree to the first XListView, read rendered titles by
 * inflating adapter rows, and count notice rows without the header and footer.
 */
package com.dk.mp.apps.oanotice;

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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OANoticeTest {
    /**
     * Two categories plus a token. The first tab's list request is expected to echo this token,
     * and only the first category's id is matched against a list request.
     */
    private static final String TYPES = "{\"data\":{\"token\":\"T9\",\"list\":[{\"id\":\"t1\",\"name\":\"学校通知\"},{\"id\":\"t2\",\"name\":\"部门通知\"}]}}";
    /**
     * An empty data array, which the load-more path treats as the end of the list.
     */
    private static final String NONE = "{\"data\":[]}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each notice screen starts logged in with both categories
     * available.
     */
    @Before
    public void loggedInWithTypes() {
        Fixtures.loggedIn(app);
        campus.server.answer("apps/oa/getNoticeType", TYPES);
    }

    /** n notices titled prefix1..prefixN, newest first. */
    private static String notices(String prefix, int n) {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 1; i <= n; i++) {
            // The comma goes before every entry but the first, which keeps the array valid JSON
            // for any n, including 0.
            sb.append(i > 1 ? "," : "").append("{\"deptname\":\"教务处\",\"empid\":\"e1\",\"empname\":\"李老师\",\"id\":\"")
                    .append(prefix).append(i).append("\",\"publishdate\":\"2024-03-0").append(i % 9 + 1)
                    .append("\",\"timestamp\":\"").append(1000 - i).append("\",\"title\":\"").append(prefix).append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    /** Opens the notices from the app grid's tile, as AppUtil does. */
    private OANoticeTabActivity openFromGrid() {
        App tile = new App();
        tile.setId("5500000");
        tile.setName("通知公告");
        tile.setFlag_open("1");
        // checkApp starts an activity rather than returning it, so the intent is taken from the
        // application's shadow and replayed into a real OANoticeTabActivity.
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(tile);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(OANoticeTabActivity.class, started).setup().get();
    }

    /**
     * Searches depth-first, parent before children, and returns the first view assignable to type,
     * or null when the subtree has none. The list sits inside a tab page, so it is found this way
     * rather than by a fixed id.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first tab's notice list, once it shows rows (the list has a header row). */
    private XListView firstList(OANoticeTabActivity tabs) {
        // A one-element array lets the lambda store what it found, since a lambda may only capture
        // effectively final locals.
        XListView[] list = new XListView[1];
        Loop.until(() -> {
            list[0] = find(tabs.getWindow().getDecorView(), XListView.class);
            // More than two adapter entries means at least one notice beyond the header and
            // footer. A plain non-null check could pass before the data arrives.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 2;
        });
        return list[0];
    }

    private static String titleAt(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Inflates a fresh row with no recycled view. Position 0 is the header, so position 1 is
        // the first notice.
        return ((TextView) adapter.getView(position, null, list).findViewById(R.id.title_)).getText().toString();
    }

    private static int rows(ListView list) {
        // Counts notices only: 20 notices with one header and one footer give an adapter count of
        // 22 and a result of 20.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void theCategoriesAreTabsEachListingItsNotices() {
        campus.server.answer("apps/oa/getNoticeList", notices("通知", 3));
        OANoticeTabActivity tabs = openFromGrid();
        XListView list = firstList(tabs);

        ViewGroup strip = (ViewGroup) tabs.findViewById(com.dk.mp.core.R.id.slidetab);
        // The tabs appear in the strip in the order the categories were served.
        assertEquals(2, strip.getChildCount());
        assertEquals("学校通知", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("部门通知", ((TextView) strip.getChildAt(1)).getText().toString());
        // The title bar shows the name set on the grid tile.
        assertEquals("通知公告", ((TextView) tabs.findViewById(R.id.title)).getText().toString());
        assertEquals(3, rows(list));
        assertEquals("通知1", titleAt(list, 1));
        // A list request for category t1 shows the first tab loads the first category. Its token
        // must be the one served with the categories.
        CampusServer.Request asked = campus.server.requests().stream()
                .filter(r -> r.path.equals("apps/oa/getNoticeList") && "t1".equals(r.form.get("type"))).findFirst().get();
        assertEquals("T9", asked.form.get("token"));
        // The category request must itself carry the psw form field of the logged-in user.
        assertEquals("secret", campus.server.requests().stream()
                .filter(r -> r.path.equals("apps/oa/getNoticeType")).findFirst().get().form.get("psw"));
    }

    @Test
    public void aPullShowsTheNewNoticesAndTheFooterLoadsOlderOnes() {
        campus.server.answer("apps/oa/getNoticeList", notices("通知", 20));
        XListView list = firstList(openFromGrid());

        // The answer is swapped before the gesture so the refresh fetches titles different from
        // the first load.
        campus.server.answer("apps/oa/getNoticeList", notices("新通知", 20));
        long t = SystemClock.uptimeMillis();
        // A down, a 390-pixel drag downward and an up, fed straight to onTouchEvent, form the
        // pull. The titles change only if the pull sent a new request.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
        Loop.until(() -> titleAt(list, 1).equals("新通知1"));

        // One older notice, so load-more appends exactly one row: 20 + 1 = 21. Position 21 is that
        // last row, counting the header at 0.
        campus.server.answer("apps/oa/getNoticeList", notices("旧通知", 1));
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> rows(list) == 21);
        assertEquals("旧通知1", titleAt(list, 21));
        CampusServer.Request more = campus.server.requests().get(campus.server.requests().size() - 1);
        // Load-more sends the timestamp of the oldest loaded notice, 1000 - 20 = 980, together
        // with flag 1.
        assertEquals("980", more.form.get("time"));
        assertEquals("1", more.form.get("flag"));
    }

    @Test
    public void aNoticeShowsItsTextAndItsAttachmentIsDownloadedAndOpened() {
        campus.server.answer("apps/oa/getNoticeList", notices("通知", 3));
        XListView list = firstList(openFromGrid());
        // Position 2 is the second notice because the header takes position 0. The detail request
        // later carries that notice's id.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(OANoticeDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // The URL is built from rootUrl so the attachment points at the fake server, which answers
        // with the registered PDF text.
        String url = app.getString(com.dk.mp.core.R.string.rootUrl) + "files/plan.pdf";
        campus.server.answer("files/plan.pdf", "%PDF-1.4 plan");
        campus.server.answer("apps/oa/getNoticeDetail", "{\"data\":{\"deptname\":\"教务处\",\"empid\":\"e1\",\"empname\":\"李老师\","
                + "\"id\":\"通知2\",\"publishdate\":\"2024-03-02\",\"title\":\"期中考试安排\",\"content\":\"<p>第<b>9</b>周考试</p>\","
                + "\"fj\":[{\"id\":\"f7\",\"name\":\"安排.pdf\",\"size\":\"12KB\",\"url\":\"" + url + "\"}]}}");
        OANoticeDetailActivity detail = Robolectric.buildActivity(OANoticeDetailActivity.class, detailIntent).setup().get();
        ListView fujian = (ListView) detail.findViewById(R.id.fujian);
        // The adapter holds two entries, with the attachment at position 1. Reaching that count
        // shows the detail response has been applied.
        Loop.until(() -> fujian.getAdapter() != null && fujian.getAdapter().getCount() == 2);
        assertEquals("通知2", campus.server.requests().get(campus.server.requests().size() - 1).form.get("id"));
        assertEquals("期中考试安排", ((TextView) detail.findViewById(R.id.title_)).getText().toString());
        assertEquals("李老师", ((TextView) detail.findViewById(R.id.empname)).getText().toString());
        // The HTML content is shown with its tags removed, so only the text remains. trim drops
        // surrounding whitespace.
        assertEquals("第9周考试", ((TextView) detail.findViewById(R.id.content)).getText().toString().trim());

        View row = fujian.getAdapter().getView(1, null, fujian);
        // The attachment label is the name followed by the size in brackets.
        assertEquals("安排.pdf[12KB]", ((TextView) row.findViewById(R.id.attachment_title)).getText().toString());
        row.findViewById(R.id.attachment_img).performClick();
        Loop.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The download is saved under the download path, named by the attachment id f7 with a .pdf
        // extension.
        File saved = new File(ImageUtil.DOWNLOADPATH + "f7.pdf");
        assertTrue(saved.exists());

        // Clicking the row itself, not its icon, opens the saved file with an ACTION_VIEW intent
        // whose data path is that file.
        fujian.getAdapter().getView(1, null, fujian).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(saved.getAbsolutePath(), open.getData().getPath());
    }

    @Test
    public void loadingMoreWhenThereIsNoMoreSaysSo() {
        campus.server.answer("apps/oa/getNoticeList", notices("通知", 20));
        XListView list = firstList(openFromGrid());
        // With nothing more to load, the row count must not change and the footer content is
        // hidden.
        campus.server.answer("apps/oa/getNoticeList", NONE);
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, rows(list));
        assertEquals(View.GONE, list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).getVisibility());
    }
}
