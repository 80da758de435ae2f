/*
 * Covers the salary tile, which opens a tab host whose pager holds the monthly bill page and the
 * finance notice page. Each page is its own activity window, so page() searches every pager child
 * for a view id. The bill page shows the current month first and fetches the previous month on an
 * upward pull. A title-bar wheel opens a one-month query screen. The notice page caches notices in
 * a local database, loads older ones from the footer, and marks a notice read once its detail
 * opens. Expected months come from TimeUtils at run time, so they follow the clock.
 */
package com.dk.mp.apps.querysalary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.querysalary.db.NoticesDBHelper;
import com.dk.mp.apps.querysalary.entity.Notice;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.view.wheel.widget.WheelView;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SalaryTest {
    /**
     * Three items, one with an amount of 0. The rendered rows leave that item out, which the row
     * assertions check.
     */
    private static final String BILL = "{\"code\":200,\"data\":{\"list\":[{\"type\":\"基本工资\",\"salary\":\"3000\"},"
            + "{\"type\":\"扣款\",\"salary\":\"0\"},{\"type\":\"岗位津贴\",\"salary\":\"800\"}],"
            + "\"userid\":\"t001\",\"username\":\"张老师\",\"time\":\"2030-01\"}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The salary tile opens the tab host, salary bills first and finance notices second. */
    private SalaryTabActivity open() {
        Fixtures.loggedIn(app);
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("1500000");
        tile.setName("工资查询");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started class is asserted before the tab host is built from the intent.
        assertEquals(SalaryTabActivity.class.getName(), started.getComponent().getClassName());
        SalaryTabActivity tabs = Robolectric.buildActivity(SalaryTabActivity.class, started).setup().get();
        return tabs;
    }

    /** A view of a tab page (each page is its activity's own window). */
    private static View page(SalaryTabActivity tabs, int id) {
        // Reads the pager field directly. Returns the first match across pages, or null when no
        // page has the id.
        for (int i = 0; i < tabs.pager.getChildCount(); i++) {
            View view = tabs.pager.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static String month(LinearLayout block) {
        return ((TextView) block.findViewById(R.id.tv)).getText().toString();
    }

    /** "项目 金额" of each row of a month's block. */
    private static String rows(LinearLayout block) {
        StringBuilder text = new StringBuilder();
        // Rows are children of the lis view. Children without an item text view are skipped, so
        // only item rows contribute, each as item, space, amount, semicolon.
        ViewGroup lis = (ViewGroup) block.findViewById(R.id.lis);
        for (int i = 0; i < lis.getChildCount(); i++) {
            View item = lis.getChildAt(i).findViewById(R.id.xiangmu);
            if (item != null) {
                text.append(((TextView) item).getText()).append(' ')
                        .append(((TextView) lis.getChildAt(i).findViewById(R.id.jine)).getText()).append(';');
            }
        }
        return text.toString();
    }

    private static String heading(String month) {
        // Turns yyyy-MM into the year-month heading form with the bill suffix, matching each month
        // block's heading.
        return TimeUtils.format(month, "yyyy-MM", "yyyy年MM月") + "工资账单";
    }

    private static void pullUp(View view) {
        // Down at y 150, a short move to 120, then a long move to -130 and up: a 280-pixel upward
        // drag, dispatched from the pull view down to its children.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, -130, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, -130, 0));
    }

    @Test
    public void latestMonthFirstThenOlderMonthsByPullingTheFooter() {
        campus.server.answer("apps/salaryquery/getFirstList", BILL);
        SalaryTabActivity tabs = open();
        LinearLayout detail = (LinearLayout) page(tabs, R.id.detailview);
        // Each month adds two children to the detail view, with the month block first. One month
        // gives 2 children, and its block is at index 0.
        Loop.until(() -> detail.getChildCount() == 2);
        LinearLayout latest = (LinearLayout) detail.getChildAt(0);
        String now = TimeUtils.getBeforeMonth(0);
        assertEquals(heading(now), month(latest));
        assertEquals("基本工资 3000元;岗位津贴 800元;", rows(latest));

        campus.server.answer("apps/salaryquery/getSalaryTypeList", BILL);
        // The pull sends a different request than the first load, answered here with the same
        // bill.
        pullUp(page(tabs, R.id.main_pull_refresh_view));
        // Two months give four children, so the older month's block is at index 2.
        Loop.until(() -> detail.getChildCount() == 4);
        String before = TimeUtils.getMonthBefore(now);
        assertEquals(heading(before), month((LinearLayout) detail.getChildAt(2)));
        CampusServer.Request pulled = campus.server.requests().get(campus.server.requests().size() - 1);
        assertEquals("apps/salaryquery/getSalaryTypeList", pulled.path);
        // The pull asks for the month before the current one, in yyyy-MM form.
        assertEquals(before, pulled.form.get("month"));
    }

    @Test
    public void aChosenMonthsBill() {
        campus.server.answer("apps/salaryquery/getFirstList", BILL);
        SalaryTabActivity tabs = open();
        // The right title button shows the month wheel, read back as the latest dialog.
        tabs.findViewById(R.id.right).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelView month = (WheelView) wheel.findViewById(com.dk.mp.core.R.id.wheel2_2);
        // Moves the month wheel one step from the item it starts on.
        month.setCurrentItem(month.getCurrentItem() + 1);
        wheel.findViewById(com.dk.mp.core.R.id.buttonsure).performClick();
        // The month wheel turns round within the year: one step on from this month (December goes to January).
        String now = TimeUtils.getNowMonth();
        // substring(0, 5) keeps the year and dash. For month 05, 5 % 12 + 1 = 6, formatted as 06.
        String chosen = now.substring(0, 5) + String.format("%02d", Integer.parseInt(now.substring(5)) % 12 + 1);
        Intent query = shadowOf(app).getNextStartedActivity();
        assertEquals(SalaryQueryActivity.class.getName(), query.getComponent().getClassName());
        // The chosen month reaches the query screen as the month extra.
        assertEquals(chosen, query.getStringExtra("month"));

        campus.server.answer("apps/salaryquery/getSalaryTypeList", BILL);
        SalaryQueryActivity bill = Robolectric.buildActivity(SalaryQueryActivity.class, query).setup().get();
        LinearLayout detail = (LinearLayout) bill.findViewById(R.id.detailview);
        Loop.until(() -> detail.getChildCount() == 2);
        // The query screen's title carries the chosen month's heading.
        assertEquals(heading(chosen), ((TextView) bill.findViewById(R.id.title)).getText().toString());
        assertEquals("基本工资 3000元;岗位津贴 800元;", rows((LinearLayout) detail.getChildAt(0)));
        CampusServer.Request sent = campus.server.requests().get(campus.server.requests().size() - 1);
        // The bill request sends the same month the wheel produced.
        assertEquals(chosen, sent.form.get("month"));
    }

    private static String notice(int i) {
        // publishTime's day is 10 + i, so notice 21 falls on day 31. loadTime ends with 100 + i,
        // so notice 20's value ends in 120, which load-more sends.
        return "{\"id\":\"n" + i + "\",\"title\":\"通知" + i + "\",\"author\":\"财务处\",\"publishTime\":\"2030-01-" + (10 + i)
                + "\",\"content\":\"\",\"desc\":\"简介\",\"loadTime\":\"2030010" + (100 + i) + "\"}";
    }

    /**
     * A comma goes before every entry but the first. When from is greater than to, the data array
     * is empty, as notices(1, 0) uses for the end of the list.
     */
    private static String notices(int from, int to) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i <= to; i++) {
            rows.append(i > from ? "," : "").append(notice(i));
        }
        return "{\"code\":200,\"data\":[" + rows + "]}";
    }

    private static Notice stored(String id) {
        // Reads every cached notice from the local database and returns the one with that id, or
        // null.
        for (Notice n : new NoticesDBHelper(RuntimeEnvironment.getApplication()).getNoticeList(RuntimeEnvironment.getApplication())) {
            if (id.equals(n.getId())) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void financeNoticesAreCachedLoadMoreAndOpenMarkedRead() {
        campus.server.answer("apps/salaryquery/getFirstList", BILL);
        campus.server.answer("apps/salaryquery/getList", notices(1, 20));
        SalaryTabActivity tabs = open();
        ListView list = (ListView) page(tabs, R.id.listViews);
        // The 22 entries are the header, 20 notices and the footer, so position 1 is the first
        // notice.
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 22);
        assertEquals("通知1", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText().toString());
        // The last notice is already in the database after the first load.
        assertEquals("财务处", stored("n20").getAuthor());

        campus.server.answer("apps/salaryquery/getList", notices(21, 21));
        page(tabs, com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> list.getAdapter().getCount() == 23);
        CampusServer.Request more = campus.server.requests().get(campus.server.requests().size() - 1);
        // Load-more sends the oldest shown notice's loadTime as the lastTime query parameter.
        assertEquals("2030010120", more.query.get("lastTime"));
        // A newly loaded notice is stored with status 1 until it is opened.
        assertEquals(1, stored("n21").getStatus());

        // The detail response is notice 21 with its empty content replaced by real text.
        campus.server.answer("apps/salaryquery/getDetail", "{\"code\":200,\"data\":" + notice(21).replace(
                "\"content\":\"\"", "\"content\":\"工资于本月15日发放。\"") + "}");
        // Position 21 is notice 21 because the header takes position 0. The detail screen gets
        // that id as an extra.
        list.performItemClick(list.getAdapter().getView(21, null, list), 21, 21);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n21", detail.getStringExtra("id"));
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        // The detail view turns visible once the detail response has been shown.
        Loop.until(() -> activity.findViewById(R.id.view).getVisibility() == View.VISIBLE);
        assertEquals("通知21", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The time line joins publishTime and the author with a space.
        assertEquals("2030-01-31 财务处", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.content)).getText().toString().contains("工资于本月15日发放。"));
        assertEquals("n21", campus.server.requests().get(campus.server.requests().size() - 1).query.get("idNotice"));
        // Opening the detail sets the stored status to 0.
        assertEquals(0, stored("n21").getStatus());
    }

    @Test
    public void noMoreNoticesIsSaid() {
        campus.server.answer("apps/salaryquery/getFirstList", BILL);
        campus.server.answer("apps/salaryquery/getList", notices(1, 20));
        SalaryTabActivity tabs = open();
        ListView list = (ListView) page(tabs, R.id.listViews);
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 22);
        // An empty list ends loading with a toast and no new rows.
        campus.server.answer("apps/salaryquery/getList", notices(1, 0));
        page(tabs, com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> "没有更多通知了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
