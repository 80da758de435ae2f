/*
 * Robolectric tests cover the notice list and detail screens against a scripted campus server.
 * notices builds a JSON array of notices, newest first; pageOf wraps it as the plain data of a
 * page-list answer, and newer wraps it in the totalPages/list object the newer-items request
 * answers with. openNotices starts NoticeListActivity through AppUtil and waits until enough rows
 * show, items and notice skip the header rows, and last finds the latest request to a path. The
 * tests cover paging, refresh, the cache on a second visit, the read mark and the no-more toast.
 */
package com.dk.mp.apps.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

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
public class NoticeTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Notices from..to (newest first); notice n was loaded at minute n. */
    private static String notices(int from, int to) {
        StringBuilder list = new StringBuilder();
        for (int n = from; n >= to; n--) {
            // The id is zero-padded ("g05" for n = 5) and the loadTime minute equals n, so the
            // firstTime and lastTime the screen sends can be predicted from the newest and oldest
            // rows.
            list.append(list.length() > 0 ? "," : "").append(String.format("{\"id\":\"g%02d\",\"title\":\"公告%d\","
                    + "\"author\":\"教务处\",\"publishTime\":\"2026-04-01\",\"content\":\"<p>内容%d</p>\",\"desc\":\"简介%d\","
                    + "\"loadTime\":\"2026-04-01 09:%02d\"}", n, n, n, n, n));
        }
        // An empty range gives "[]", which pageOf and newer both wrap as an empty answer.
        return "[" + list + "]";
    }

    /**
     * The page-list answer carries the array directly as data, unlike the object newer builds.
     */
    private static String pageOf(String list) {
        return "{\"jsonp\":{\"code\":200,\"data\":" + list + "}}";
    }

    private static String newer(String list) {
        return "{\"jsonp\":{\"code\":200,\"data\":{\"totalPages\":1,\"list\":" + list + "}}}";
    }

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
    }

    /** Opens the notices from their grid entry, as AppUtil starts them, once n notices show. */
    private XListView openNotices(int n) {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent AppUtil starts for app id "1200000" is replayed into NoticeListActivity so
        // its extras reach the screen.
        new AppUtil(grid).startActivity("1200000", "1", "公告");
        Intent started = shadowOf(app).getNextStartedActivity();
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, started).setup().get();
        XListView list = (XListView) notices.findViewById(R.id.listView);
        // Rows arrive asynchronously; a null adapter means the screen has not loaded yet.
        Loop.until(() -> list.getAdapter() != null && items(list) >= n);
        return list;
    }

    private static int items(XListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static Notice notice(XListView list, int index) {
        return (Notice) list.getAdapter().getItem(index + list.getHeaderViewsCount());
    }

    private CampusServer.Request last(String path) {
        CampusServer.Request found = null;
        for (CampusServer.Request r : campus.server.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void theListPagesRefreshesAndIsCached() {
        campus.server.answer("apps/notice/pageList", pageOf(notices(20, 1)));
        campus.server.answer("apps/notice/list", newer(notices(21, 21)));
        XListView list = openNotices(21);
        assertEquals("公告21", notice(list, 0).getName());

        // The refresh answers notice 22; firstTime is then expected to be notice 21's loadTime,
        // the newest row before the pull.
        campus.server.answer("apps/notice/list", newer(notices(22, 22)));
        // the released pull header calls the screen's onRefresh (Robolectric drops the zero-height header from the laid-out list)
        ((XListView.IXListViewListener) list.getContext()).onRefresh();
        Loop.until(() -> items(list) == 22);
        assertEquals("2026-04-01 09:21", last("apps/notice/list").form.get("firstTime"));

        // Load-more sends lastTime from notice 1, the oldest row, and notice 0 is appended at
        // index 22.
        campus.server.answer("apps/notice/pageList", pageOf(notices(0, 0)));
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> items(list) == 23);
        assertEquals("公告0", notice(list, 22).getName());
        assertEquals("2026-04-01 09:01", last("apps/notice/pageList").form.get("lastTime"));

        // a second visit reads the newest 20 from the cache, without the server
        campus.server.clear();
        XListView cached = openNotices(20);
        assertEquals("公告22", notice(cached, 0).getName());
        assertEquals(null, last("apps/notice/pageList"));
    }

    @Test
    public void aNoticeOpensItsDetailAndIsMarkedRead() {
        campus.server.answer("apps/notice/pageList", pageOf(notices(1, 1)));
        campus.server.answer("apps/notice/list", newer("[]"));
        XListView list = openNotices(1);
        // Position 1 is the notice after the header; its status mark is visible while unread.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.status).getVisibility());

        list.performItemClick(null, 1, 1);
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Loop.until(() -> "公告1".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        assertEquals("内容1", ((TextView) detail.findViewById(R.id.content)).getText().toString().trim());

        // Reopening after the detail was shown hides the status mark, so the read state outlives
        // the screen.
        XListView again = openNotices(1);
        assertEquals(View.GONE, again.getAdapter().getView(1, null, again).findViewById(R.id.status).getVisibility());
    }

    @Test
    public void nothingOlderSaysNoMore() {
        campus.server.answer("apps/notice/pageList", pageOf(notices(20, 1)));
        campus.server.answer("apps/notice/list", newer("[]"));
        XListView list = openNotices(20);
        // An empty page answer: the footer click shows the no-more toast and leaves 20 rows.
        campus.server.answer("apps/notice/pageList", pageOf("[]"));
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> "没有更多公告了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, items(list));
    }
}
