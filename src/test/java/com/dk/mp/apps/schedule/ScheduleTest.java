/*
 * Drives the schedule screens end to end under Robolectric against the campus server from
 * CampusServerRule, whose getSchedule answer each test sets before any screen loads. The calendar
 * is reached the way a user reaches it, through AppUtil.checkApp and the intent it starts. Every
 * later screen is built from the intent the previous one started, so extras pass between screens
 * as they do in the app. Loading is asynchronous, so assertions wait with Loop.until on what a
 * screen shows. Counting requests per month checks that the calendar reuses data it already
 * fetched instead of asking the server again.
 */
package com.dk.mp.apps.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schedule.activity.RcapActivity;
import com.dk.mp.apps.schedule.activity.RcapDetailActivity;
import com.dk.mp.apps.schedule.activity.RcapDetailEditActivity;
import com.dk.mp.apps.schedule.activity.RcapEventsActivity;
import com.dk.mp.apps.schedule.http.RcapManager;
import com.dk.mp.core.activity.dialog.AlarmDialog;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.main.home.TabMainActivity;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;
import com.dk.mp.util.MyAlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Formatted once when the class loads, in the same yyyy-MM-dd form the JSON uses for start and
     * end times. MONTH keeps its first seven characters (yyyy-MM), which is the form passed to
     * getEventsByMonth and the prefix of the startDate check.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static final String MONTH = TODAY.substring(0, 7);
    /**
     * Both events fall today and the 10:00 one arrives first, so a day list showing the 08:00
     * event on top proves it was ordered by start time rather than by server order.
     */
    private static final String TWO_TODAY = "{\"data\":["
            + "{\"id\":\"e2\",\"title\":\"听课\",\"content\":\"第三节\",\"time_start\":\"" + TODAY + " 10:00\","
            + "\"time_end\":\"" + TODAY + " 11:40\",\"location\":\"教学楼B201\"},"
            + "{\"id\":\"e1\",\"title\":\"教研室会议\",\"content\":\"讨论课程\",\"time_start\":\"" + TODAY + " 08:00\","
            + "\"time_end\":\"" + TODAY + " 09:00\",\"location\":\"行政楼302\"}]}";
    private static final String NONE = "{\"data\":[]}";

    @Before
    public void setUp() {
        // keyMap is a static field, so it outlives a single test; clearing it first keeps entries
        // left by an earlier test from changing what this one sees.
        RcapManager.keyMap.clear();
        // Runs before any screen is built, since both the calendar and the home tab start from
        // this logged-in state.
        Fixtures.loggedIn(app);
    }

    /** Opens 日程 from its app tile, as the app grid does. */
    private RcapActivity openCalendar() {
        // A plain activity acts as the caller. checkApp gets a tile like the grid's and is
        // expected to start the calendar, and that started intent, extras included, is what builds
        // RcapActivity.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("4000000");
        tile.setName("日程");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        Intent started = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(RcapActivity.class, started).setup().get();
    }

    /** This month's page: its grid is tagged with no month offset. */
    private static GridView thisMonth(View view) {
        // Searches the view tree depth first. String.valueOf turns a missing tag into "null",
        // which never matches, and the first grid whose tag ends with ",0,0" wins, so pages for
        // other months are skipped.
        if (view instanceof GridView && String.valueOf(view.getTag()).endsWith(",0,0")) {
            return (GridView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = thisMonth(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Today's position in the month grid, assuming leading blanks for the weekdays before the 1st,
     * Sunday first, then one cell per day. DAY_OF_WEEK of the 1st minus 1 is the number of blanks
     * (Sunday gives 0), and day - 1 is the offset after them. Example: a month whose 1st is a
     * Wednesday (DAY_OF_WEEK 4), with today the 10th, gives 3 + 9 = 12.
     */
    private static int todayCell() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
    }

    /** The event count shown in today's cell. */
    private static String todayCount(Activity calendar) {
        GridView grid = thisMonth(calendar.getWindow().getDecorView());
        // Returns null while the month page isn't built yet, so Loop.until callers keep polling
        // instead of failing on a missing view.
        if (grid == null) {
            return null;
        }
        // Asks the adapter for a fresh view of today's cell rather than reading an on-screen
        // child, so the result doesn't depend on which cells the grid has laid out.
        return ((TextView) grid.getAdapter().getView(todayCell(), null, grid)
                .findViewById(com.dk.mp.apps.schedule.R.id.txt)).getText().toString();
    }

    private int scheduleRequestsForThisMonth() {
        int n = 0;
        for (campus.CampusServer.Request r : campus.server.requests()) {
            // Only requests for this month count, recognised by a startDate form field equal to
            // its 1st. Requests for other months are ignored.
            if (r.path.endsWith("apps/oa/getSchedule") && (MONTH + "-01").equals(r.form.get("startDate"))) {
                n++;
            }
        }
        return n;
    }

    private RcapEventsActivity openToday(Activity calendar) {
        GridView grid = thisMonth(calendar.getWindow().getDecorView());
        // Clicking today's position needs no view for the item-click listener. The calendar must
        // then have started RcapEventsActivity, which is built from that intent.
        grid.performItemClick(null, todayCell(), 0);
        Intent started = shadowOf(calendar).getNextStartedActivity();
        RcapEventsActivity day = Robolectric.buildActivity(RcapEventsActivity.class, started).setup().get();
        // The day list fills asynchronously. An adapter on event_list marks the end of loading,
        // and callers rely on it before reading rows or the no_data view.
        Loop.until(() -> ((ListView) day.findViewById(R.id.event_list)).getAdapter() != null);
        return day;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void monthCalendarShowsEachDaysCountAndAsksTheServerOncePerMonth() {
        campus.server.answer("apps/oa/getSchedule", TWO_TODAY);
        RcapActivity calendar = openCalendar();
        Loop.until(() -> "2".equals(todayCount(calendar)));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1 in the expected title.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(calendar, R.id.tv_month));
        assertEquals(1, scheduleRequestsForThisMonth());

        // Kept so the wait below can tell a rebuilt page from the old one.
        GridView before = thisMonth(calendar.getWindow().getDecorView());
        app.sendBroadcast(new Intent("rcap_refresh"));
        // After the rcap_refresh broadcast the page must be a new grid object that still shows 2,
        // and the count below must still be 1. Together these show the refresh redraws from data
        // already held instead of fetching this month again.
        Loop.until(() -> thisMonth(calendar.getWindow().getDecorView()) != before && "2".equals(todayCount(calendar)));
        assertEquals(1, scheduleRequestsForThisMonth());
    }

    @Test
    public void aDaysEventsAreListedByStartTimeAndOpenTheirDetail() {
        campus.server.answer("apps/oa/getSchedule", TWO_TODAY);
        RcapActivity calendar = openCalendar();
        Loop.until(() -> "2".equals(todayCount(calendar)));
        RcapEventsActivity day = openToday(calendar);

        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                text(day, R.id.title));
        ListView list = (ListView) day.findViewById(R.id.event_list);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("教研室会议", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("行政楼302", ((TextView) first.findViewById(R.id.place)).getText().toString());

        list.performItemClick(first, 0, 0);
        Intent detail = shadowOf(day).getNextStartedActivity();
        // The row click passes the event's id as the idRcap extra, and the detail screen is built
        // from that same intent.
        assertEquals("e1", detail.getStringExtra("idRcap"));
        RcapDetailActivity shown = Robolectric.buildActivity(RcapDetailActivity.class, detail).setup().get();
        assertEquals("详情", text(shown, R.id.title));
        assertEquals("教研室会议", text(shown, R.id.schedule_title));
        assertEquals(TODAY + " 08:00", text(shown, R.id.show_starttime));
        assertEquals("讨论课程", text(shown, R.id.schedule_content));
    }

    @Test
    public void aDayWithoutEventsSaysSo() {
        campus.server.answer("apps/oa/getSchedule", NONE);
        RcapActivity calendar = openCalendar();
        // An empty cell could be read before the answer arrives, so the wait also needs this
        // month's request to have reached the server.
        Loop.until(() -> "".equals(todayCount(calendar)) && scheduleRequestsForThisMonth() == 1);
        RcapEventsActivity day = openToday(calendar);
        // An empty day shows no_data and hides the list entirely rather than showing an empty
        // list.
        assertEquals(View.VISIBLE, day.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.event_list).getVisibility());
    }

    /**
     * Fills title, place and content but leaves the start time as the screen set it, and doesn't
     * submit, so callers choose when to press submit.
     */
    private RcapDetailEditActivity fill(Intent intent, String title) {
        RcapDetailEditActivity edit = Robolectric.buildActivity(RcapDetailEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.schedule_title)).setText(title);
        ((EditText) edit.findViewById(R.id.schedule_place)).setText("行政楼302");
        ((EditText) edit.findViewById(R.id.schedule_content)).setText("期末考务安排");
        return edit;
    }

    @Test
    public void aNewEventShowsInTheCalendarTheDaysListAndTheReminder() throws Exception {
        campus.server.answer("apps/oa/getSchedule", NONE);
        RcapActivity calendar = openCalendar();
        Loop.until(() -> "".equals(todayCount(calendar)) && scheduleRequestsForThisMonth() == 1);
        if (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
            Thread.sleep(6000); // the event starts this minute and the alarm must fire within it
        }
        // right_txt on the calendar starts the editor for a new event, titled by the title extra.
        calendar.findViewById(R.id.right_txt).performClick();
        Intent create = shadowOf(calendar).getNextStartedActivity();
        assertEquals("新建日程", create.getStringExtra("title"));
        RcapDetailEditActivity edit = fill(create, "考务会");
        edit.findViewById(R.id.submit).performClick();
        assertTrue(edit.isFinishing());

        // Calls the receiver directly instead of waiting for a scheduled alarm. It must find the
        // event just saved and start AlarmDialog with that event's title as content.
        new MyAlarmReceiver().onReceive(app, new Intent(app, MyAlarmReceiver.class));
        Intent alarm = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmDialog.class.getName(), alarm.getComponent().getClassName());
        assertEquals("考务会", alarm.getStringExtra("content"));

        // The calendar picks up the new event without the test sending any refresh, and today's
        // count goes from empty to 1.
        Loop.until(() -> "1".equals(todayCount(calendar)));
        RcapEventsActivity day = openToday(calendar);
        ListView list = (ListView) day.findViewById(R.id.event_list);
        assertEquals("考务会", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void editingAnEventChangesItsDetail() {
        campus.server.answer("apps/oa/getSchedule", TWO_TODAY);
        // this month's events as the calendar stores them (the calendar's other months would get the same answer)
        RcapManager.getIntence().getEventsByMonth(app, MONTH);
        // Built straight from idRcap e1, so the detail reads the event from what the call above
        // stored, without passing through the calendar.
        ActivityController<RcapDetailActivity> detail = Robolectric.buildActivity(RcapDetailActivity.class,
                new Intent().putExtra("idRcap", "e1").putExtra("title", "详情")).setup();

        detail.get().findViewById(R.id.right_txt).performClick();
        RcapDetailEditActivity edit = fill(shadowOf(detail.get()).getNextStartedActivity(), "教研室会议（改期）");
        // The editor opened from the detail is prefilled from the stored event, here with its
        // 08:00 start.
        assertEquals(TODAY + " 08:00", text(edit, R.id.show_starttime));
        edit.findViewById(R.id.submit).performClick();
        assertTrue(edit.isFinishing());

        // Pausing and resuming makes the detail show the event again, so the edited title and
        // content appear without rebuilding the activity.
        detail.pause().resume();
        assertEquals("教研室会议（改期）", text(detail.get(), R.id.schedule_title));
        assertEquals("期末考务安排", text(detail.get(), R.id.schedule_content));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        // A title of one space counts as empty: the toast appears and the editor stays open.
        RcapDetailEditActivity edit = fill(new Intent().putExtra("title", "新建日程"), " ");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void homeTabShowsTodaysEventCount() {
        // The home tab also loads getMainMsg, which is answered here so the page can finish
        // loading; only the schedule count is checked.
        campus.server.answer("home/homeService/getMainMsg", "{\"jsonp\":{\"code\":200,\"data\":{\"card\":\"56.80\","
                + "\"library\":\"3\",\"tyjlb\":\"12\"}}}");
        campus.server.answer("apps/oa/getSchedule", TWO_TODAY);
        TabMainActivity home = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // rcap_count lives in the framework module's resources, hence the fully qualified R. A
        // single request for this month means the home tab asked only once.
        Loop.until(() -> "2".equals(text(home, com.dk.mp.framework.R.id.rcap_count)));
        assertEquals(1, scheduleRequestsForThisMonth());
    }
}
