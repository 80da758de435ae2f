/*
 * Robolectric tests of the campus activity list against a fake campus server. activities builds
 * getList replies, openActivities starts the list from its grid entry and waits for rows, and the
 * helpers count rows and requests. The tests cover the first page, a refresh served from cache,
 * loading older items by lastTime, opening a detail, and an empty older page.
 */
package com.dk.mp.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dk.mp.apps.activity.entity.Activity;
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
public class ActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Top-level data[] of activities from..to (newest first); activity n was loaded at minute n. */
    private static String activities(int from, int to) {
        // Counts down from from to to, so activities(20, 1) yields a20 first and a01 last, and
        // activities(0, 0) yields only a00. If from is below to, the data array is empty.
        StringBuilder list = new StringBuilder();
        for (int n = from; n >= to; n--) {
            // Each activity n gets a publish day of n % 28 + 1, which keeps it a valid day of the
            // month (activity 1 gets day 02). Its loadTime ends in the two digits of n.
            list.append(list.length() > 0 ? "," : "").append(String.format("{\"id\":\"a%02d\",\"name\":\"活动%d\","
                    + "\"author\":\"团委\",\"publishTime\":\"2026-05-%02d\",\"content\":\"<p>活动内容%d</p>\",\"desc\":\"简介%d\","
                    + "\"loadTime\":\"2026050108%02d\"}", n, n, n % 28 + 1, n, n, n));
        }
        return "{\"code\":200,\"data\":[" + list + "]}";
    }

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
    }

    /** Opens the activities from their grid entry, as AppUtil starts them, once n show. */
    private XListView openActivities(int n) {
        android.app.Activity grid = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new AppUtil(grid).startActivity("5300000", "1", "校园活动");
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityListActivity screen = Robolectric.buildActivity(ActivityListActivity.class, started).setup().get();
        assertEquals("校园活动", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        XListView list = (XListView) screen.findViewById(R.id.listView);
        // Waits until the adapter exists and holds at least n real rows, because the first page
        // arrives only after setup.
        Loop.until(() -> list.getAdapter() != null && items(list) >= n);
        return list;
    }

    private static int items(XListView list) {
        // XListView adds a pull header and a load-more footer to the adapter, so those views are
        // subtracted to count only activities.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static Activity activity(XListView list, int index) {
        // Shifts past the header rows, so index 0 is the newest activity.
        return (Activity) list.getAdapter().getItem(index + list.getHeaderViewsCount());
    }

    private int getListRequests() {
        int count = 0;
        for (CampusServer.Request r : campus.server.requests()) {
            count += r.path.equals("apps/activityRest/getList") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theListShowsTheFirstPageRefreshesFromTheCacheAndLoadsOlder() {
        campus.server.answer("apps/activityRest/getList", activities(20, 1));
        XListView list = openActivities(20);
        assertEquals("活动20", activity(list, 0).getName());
        // The first request sends an empty lastTime, which asks for the newest page.
        assertEquals("", campus.server.requests().get(0).query.get("lastTime"));
        Loop.settle(); // after the first page the screen refreshes at once

        // a refresh reads the first page back from the cache, so the server is not asked again
        campus.server.clear();
        // the released pull header calls the screen's onRefresh (Robolectric drops the zero-height header from the laid-out list)
        ((XListView.IXListViewListener) list.getContext()).onRefresh();
        Loop.settle();
        assertEquals(0, getListRequests());
        assertEquals(20, items(list));
        // The cached first page keeps its load times: the last row is activity 1, loaded at minute
        // 1.
        assertEquals("202605010801", activity(list, 19).getLoadTime());

        campus.server.answer("apps/activityRest/getList", activities(0, 0));
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> items(list) == 21);
        assertEquals("活动0", activity(list, 20).getName());
        // Loading older items sends the last row's loadTime as lastTime, and the single reply a00
        // is appended as row 21.
        assertEquals("202605010801", campus.server.requests().get(0).query.get("lastTime"));
    }

    @Test
    public void anActivityOpensItsDetail() {
        campus.server.answer("apps/activityRest/getList", activities(1, 1));
        XListView list = openActivities(1);
        // Position 1 is the first activity, because the pull header occupies position 0.
        list.performItemClick(null, 1, 1);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Loop.until(() -> "活动1".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        // The detail shows the publish date and the author together, with activity 1's day being
        // 02, and shows its HTML content as plain text.
        assertEquals("2026-05-02 团委", ((TextView) detail.findViewById(R.id.time)).getText().toString());
        assertEquals("活动内容1", ((TextView) detail.findViewById(R.id.content)).getText().toString().trim());
    }

    @Test
    public void nothingOlderSaysNoMore() {
        campus.server.answer("apps/activityRest/getList", activities(20, 1));
        XListView list = openActivities(20);
        campus.server.answer("apps/activityRest/getList", "{\"code\":200,\"data\":[]}");
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        // An empty data array shows the no-more toast and leaves the 20 rows untouched.
        Loop.until(() -> "没有更多活动了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, items(list));
    }
}
