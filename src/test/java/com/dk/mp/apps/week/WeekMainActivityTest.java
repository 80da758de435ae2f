/*
 * Drives the weekly-meetings screens under Robolectric against a scripted campus server. Each test
 * queues canned JSON for the week-list and meeting endpoints, then opens WeekMainActivity through
 * the same AppUtil launch the app grid uses. Loop.until waits for the asynchronous load before the
 * asserts read adapter rows or detail fields. The server rule records every request, so asserts
 * read the newest one to check which week id, token or meeting id was sent. Each answer is queued
 * before the launch or gesture that fetches it.
 */
package com.dk.mp.apps.week;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.week.activity.MeetDetailaActivity;
import com.dk.mp.apps.week.activity.WeekMainActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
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

@RunWith(RobolectricTestRunner.class)
public class WeekMainActivityTest {
    /**
     * Template for one meeting: String.format fills title, meetdate and meetid in that order.
     * Start time, end time, room and tableName are fixed, which is why every row reads
     * 开会时间：09:00-10:30 and the detail request carries tableName oa_meet.
     */
    private static final String MEET = "{\"title\":\"%s\",\"meetdate\":\"%s\",\"meetstarttime\":\"09:00\",\"meetendtime\":\"10:30\","
            + "\"meetid\":\"%s\",\"meetroomname\":\"行政楼201\",\"tableName\":\"oa_meet\"}";

    /**
     * JUnit builds a new test instance per test, so each test gets its own rule; answer(path,
     * json) sets the reply for a path and requests() lists what the app sent, newest last.
     */
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // Puts a logged-in user in place before any screen opens; the oaLogin answer supplies
        // token T5, which the second-week fetch is later checked to send.
        Fixtures.loggedIn(app);
        campus.server.answer("apps/oa/oaLogin", "{\"data\":\"T5\"}");
    }

    /** Weeks with ids prefix+"1" and prefix+"2", so each test has its own weeks. */
    private void weeks(String prefix) {
        // The header is expected to show only the part before the bracket, so 第3周(03-11至03-17)
        // appears as 第3周.
        campus.server.answer("apps/oa/weekList", "{\"data\":[{\"title\":\"第3周(03-11至03-17)\",\"weekId\":\"" + prefix + "1\"},"
                + "{\"title\":\"第4周(03-18至03-24)\",\"weekId\":\"" + prefix + "2\"}]}");
    }

    private void meets(String... meets) {
        // Replaces the weekMeets answer; with no arguments the join is empty and the reply is
        // {"data":[]}, the empty-week case.
        campus.server.answer("apps/oa/weekMeets", "{\"data\":[" + String.join(",", meets) + "]}");
    }

    /** Opens the weekly meetings from the app grid's tile, as AppUtil does. */
    private WeekMainActivity openFromGrid() {
        App tile = new App();
        tile.setId("4800000");
        tile.setName("周会议");
        tile.setFlag_open("1");
        // checkApp runs from a throwaway activity, and the intent it starts is reused below, so
        // the list screen receives the grid's own launch extras.
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(tile);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WeekMainActivity.class, started).setup().get();
    }

    /**
     * The cast is unchecked, so id must name a TextView inside view or the test fails with
     * ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void thisWeeksMeetingsAreGroupedByDateAndASwipeShowsTheNextWeek() {
        weeks("a");
        meets(String.format(MEET, "校务会", "2024-03-11", "m1"), String.format(MEET, "党委会", "2024-03-11", "m2"),
                String.format(MEET, "教学例会", "2024-03-12", "m3"));
        WeekMainActivity week = openFromGrid();
        ListView list = (ListView) week.findViewById(R.id.glist);
        // Waits for all three meetings, not just an adapter, so the asserts below read loaded
        // rows.
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        assertEquals("第3周", text(week.getWindow().getDecorView(), R.id.title));
        View first = list.getAdapter().getView(0, null, list);
        // The group header joins the date and its weekday: 2024-03-11 was a Monday, hence 周一.
        assertEquals("2024-03-11 周一", text(first, R.id.group_list_item_text));
        assertEquals("会议：校务会", text(first, R.id.meeting));
        assertEquals("开会时间：09:00-10:30", text(first, R.id.shijians));
        // Row 1 has the same date as row 0, so its header is hidden; row 2 starts a new date and
        // shows its own.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.group_list_item_text).getVisibility());
        View third = list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, third.findViewById(R.id.group_list_item_text).getVisibility());
        assertEquals("2024-03-12 周二", text(third, R.id.group_list_item_text));

        // The next week's single meeting is queued before the fling, since the fling causes the
        // fetch.
        meets(String.format(MEET, "招生工作会", "2024-03-19", "m4"));
        // Right-to-left fling (x 400 to 100) moves forward; the title is asserted at once while
        // rows arrive later, hence the wait after it.
        fling(week, 400, 100);
        assertEquals("第4周", text(week.getWindow().getDecorView(), R.id.title));
        Loop.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("会议：招生工作会", text(list.getAdapter().getView(0, null, list), R.id.meeting));
        // The newest request is the second week's fetch: weekId a2 from weeks("a") and token T5
        // from oaLogin.
        CampusServer.Request asked = campus.server.requests().get(campus.server.requests().size() - 1);
        assertEquals("a2", asked.form.get("weekId"));
        assertEquals("T5", asked.form.get("token"));

        // Left-to-right fling back to 第3周; weekMeets still answers with only m4, yet three rows
        // are expected, so the earlier week's rows return without using that answer.
        fling(week, 100, 400);
        assertEquals("第3周", text(week.getWindow().getDecorView(), R.id.title));
        Loop.until(() -> list.getAdapter().getCount() == 3);
    }

    /**
     * Sends down, one midpoint move and up, 20 ms apart at y 300; only the sign of toX − fromX
     * picks the direction.
     */
    private static void fling(WeekMainActivity week, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void aMeetingShowsHostRoomDemandAndParticipantsEachInItsField() {
        weeks("b");
        meets(String.format(MEET, "校务会", "2024-03-11", "m1"));
        WeekMainActivity week = openFromGrid();
        ListView list = (ListView) week.findViewById(R.id.glist);
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Tapping row 0 starts the detail screen; its intent is captured from the activity's
        // shadow and rebuilt below.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(week).getNextStartedActivity();

        // Queued after the tap but before the detail activity is built, because that activity is
        // what fetches it.
        campus.server.answer("apps/oa/meetDetail", "{\"data\":{\"title\":\"校务会\",\"contactnumber\":\"0519-1234\",\"contactuser\":\"王秘书\","
                + "\"deptname\":\"校长办公室\",\"master\":\"张校长\",\"meetdate\":\"2024-03-11\",\"meetdemand\":\"请准时参加\","
                + "\"meetendtime\":\"10:30\",\"meetmember\":\"各学院院长\",\"meetroomname\":\"行政楼201\",\"meetstarttime\":\"09:00\",\"scale\":\"20\"}}");
        MeetDetailaActivity detail = Robolectric.buildActivity(MeetDetailaActivity.class, opened).setup().get();
        // Waits for the title field as the sign the detail loaded; the request must carry meetId
        // m1 and tableName oa_meet from the tapped row.
        Loop.until(() -> text(detail.getWindow().getDecorView(), R.id.huyi).equals("校务会"));
        assertEquals("m1", campus.server.requests().get(campus.server.requests().size() - 1).form.get("meetId"));
        assertEquals("oa_meet", campus.server.requests().get(campus.server.requests().size() - 1).form.get("tableName"));
        // Date and start time are joined with a space; the end time does not appear in this field.
        assertEquals("2024-03-11 09:00", text(detail.getWindow().getDecorView(), R.id.shijian));
        assertEquals("张校长", text(detail.getWindow().getDecorView(), R.id.zeren));
        assertEquals("行政楼201", text(detail.getWindow().getDecorView(), R.id.place_txt));
        assertEquals("请准时参加", text(detail.getWindow().getDecorView(), R.id.duanxin));
        assertEquals("各学院院长", text(detail.getWindow().getDecorView(), R.id.canhui));
    }

    @Test
    public void aWeekWithoutMeetingsSaysSo() {
        weeks("c");
        // An empty data array is expected to show the kong text and hide the list.
        meets();
        WeekMainActivity week = openFromGrid();
        TextView kong = (TextView) week.findViewById(R.id.kong);
        Loop.until(() -> kong.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, week.findViewById(R.id.glist).getVisibility());
        assertEquals("本周没有会议", kong.getText().toString());
    }
}
