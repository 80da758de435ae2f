/*
 * Robolectric tests of the school card's transaction screens. They reuse CardActivityTest's static
 * helpers: open to reach the card screen, start to build an activity from a captured intent, text
 * to read a view, and last to fetch the latest request to a path. thisMonth goes from the card
 * screen's query button to this month's transactions. query then goes from the title bar's right
 * button to the query screen, whose result opens another transaction list. Month changes are
 * driven by raw touch sequences from swipe, and each step is answered by whatever reply is
 * registered for its endpoint at that moment.
 */
package com.dk.mp.apps.schoolcard;

import static com.dk.mp.apps.schoolcard.CardActivityTest.last;
import static com.dk.mp.apps.schoolcard.CardActivityTest.start;
import static com.dk.mp.apps.schoolcard.CardActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dk.mp.apps.schoolcard.ui.CardActivity;
import com.dk.mp.apps.schoolcard.ui.CardQueryActivity;
import com.dk.mp.apps.schoolcard.ui.CardTranActivity;
import com.dk.mp.core.view.spinner.MpSpinner;
import com.dk.mp.core.view.wheel.widget.WheelView;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Loop;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardTransTest {
    /**
     * Two entries. The second one, type 浴室 and amount 3, is the row the date-range test checks at
     * index 1.
     */
    private static final String TRANS = "{\"data\":[{\"amount\":\"12.5\",\"time\":\"2015-03-02 11:30\",\"type\":\"食堂\"},"
            + "{\"amount\":\"3\",\"time\":\"2015-03-01 08:00\",\"type\":\"浴室\"}]}";
    /**
     * Two types. Choosing list position 1 selects id "2", which the query test expects in both the
     * result intent and the request form.
     */
    private static final String TYPES = "{\"data\":[{\"id\":\"1\",\"name\":\"餐费\",\"time\":\"1\"},{\"id\":\"2\",\"name\":\"水电\",\"time\":\"2\"}]}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();

    /**
     * The adapter is only set once the asynchronous load completes, so a non-null adapter marks
     * the list as loaded.
     */
    private static ListView loaded(CardTranActivity tran) {
        ListView list = (ListView) tran.findViewById(R.id.listView);
        Loop.until(() -> list.getAdapter() != null);
        return list;
    }

    private static String cell(ListView list, int row, int id) {
        // Inflates a fresh row from the adapter with no convertView, so the cell can be read
        // without the list having been laid out.
        return ((android.widget.TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** A finger moving across the list from x1 to x2. */
    private static void swipe(View view, float x1, float x2) {
        // Down, move and up all share downTime t, are spaced 20 ms apart at a fixed y of 100, and
        // the move lands at the midpoint. In the tests, 50 to 400 goes to the previous month and
        // 400 to 50 goes forward.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, 100, 0));
    }

    /** The school card's query button opens this month's transactions. */
    private CardTranActivity thisMonth() {
        CardActivity card = CardActivityTest.open(campus.server, "10", "正常");
        card.findViewById(R.id.btn_query).performClick();
        return start(CardTranActivity.class, shadowOf(card).getNextStartedActivity());
    }

    /** The transactions' query button opens the query screen, once its types are loaded. */
    private static CardQueryActivity query(CardTranActivity month) {
        // The right button belongs to the shared title bar in the core library, hence the core R.
        month.findViewById(com.dk.mp.core.R.id.right).performClick();
        CardQueryActivity query = start(CardQueryActivity.class, shadowOf(month).getNextStartedActivity());
        // The spinner's adapter appears once the types request returns, even when it returns an
        // empty list, as in the first half of the date-range test.
        Loop.until(() -> ((MpSpinner) query.findViewById(R.id.mpSpinner)).getAdapter() != null);
        return query;
    }

    @Test
    public void thisMonthsTransactionsAndSwipesToThePreviousAndNextMonth() {
        campus.server.answer("apps/schoolCardRest/queryByMonth", TRANS);
        CardTranActivity tran = thisMonth();
        ListView list = loaded(tran);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        // Expected labels come from the device clock in yyyy-MM. Calendar.add with a month of -1
        // also rolls the year back when the current month is January.
        String now = fmt.format(Calendar.getInstance().getTime());
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        String previous = fmt.format(before.getTime());

        assertEquals("消费记录", text(tran, com.dk.mp.core.R.id.title));
        assertEquals(now, text(tran, R.id.txt_time));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("食堂", cell(list, 0, R.id.leixing));
        assertEquals("12.5元", cell(list, 0, R.id.jine));

        // Registered before the swipe so the previous month receives this single entry. Waiting
        // for a count of 1 separates that answer from the two-entry one.
        campus.server.answer("apps/schoolCardRest/queryByMonth", "{\"data\":[{\"amount\":\"7\",\"time\":\"t\",\"type\":\"超市\"}]}");
        swipe(list, 50, 400);
        Loop.until(() -> list.getAdapter().getCount() == 1);
        assertEquals(previous, text(tran, R.id.txt_time));
        // The month travels in the query string of queryByMonth, not in the form.
        assertEquals(previous, last(campus.server, "apps/schoolCardRest/queryByMonth").query.get("month"));
        assertEquals("超市", cell(list, 0, R.id.leixing));

        swipe(list, 400, 50);
        // The answer still holds one entry, yet a count of 2 is expected, so this month's earlier
        // rows come back without matching the registered reply.
        Loop.until(() -> list.getAdapter().getCount() == 2);
        assertEquals(now, text(tran, R.id.txt_time));
    }

    /**
     * The first swipe loads the previous month. The second, answered with {}, reaches a month two
     * back that stays empty. Stepping forward and back again with a valid answer registered must
     * fill that month, because a failed month is requested again rather than kept empty.
     */
    @Test
    public void aMonthWhoseAnswerFailedIsAskedAgainWhenShownAgain() {
        campus.server.answer("apps/schoolCardRest/queryByMonth", TRANS);
        ListView list = loaded(thisMonth());
        swipe(list, 50, 400);
        Loop.settle();
        campus.server.answer("apps/schoolCardRest/queryByMonth", "{}");
        swipe(list, 50, 400);
        Loop.settle();
        assertEquals(0, list.getAdapter().getCount());

        campus.server.answer("apps/schoolCardRest/queryByMonth", TRANS);
        swipe(list, 400, 50);
        Loop.settle();
        swipe(list, 50, 400);
        Loop.settle();
        assertEquals("食堂", cell(list, 0, R.id.leixing));
    }

    /** Opens the date wheel of a button, turns its year by the given steps and confirms. */
    private static void turnYear(CardQueryActivity query, int id, int steps) {
        // The button opens a date wheel dialog. The latest dialog is taken to be that wheel, its
        // year column is turned relative to its current item, and the choice is confirmed.
        query.findViewById(id).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) wheel.findViewById(com.dk.mp.core.R.id.wheel3_1);
        year.setCurrentItem(year.getCurrentItem() + steps);
        wheel.findViewById(com.dk.mp.core.R.id.buttonsure).performClick();
    }

    @Test
    public void queriesByDateRangeAndTypeAndShowsTheResultRefusingNoTypeOrABadRange() {
        campus.server.answer("apps/schoolCardRest/queryByMonth", TRANS);
        campus.server.answer("apps/schoolCardRest/getType", "{\"data\":[]}");
        campus.server.answer("apps/schoolCardRest/queryTrans", TRANS);
        CardTranActivity month = thisMonth();
        loaded(month);
        // The types answer is an empty list, so no category can be chosen. The query is refused
        // with a toast and nothing is started.
        CardQueryActivity noTypes = query(month);
        noTypes.findViewById(R.id.btn_query).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(noTypes).getNextStartedActivity());

        campus.server.answer("apps/schoolCardRest/getType", TYPES);
        // A second query screen opened from the same month screen loads the two-type answer.
        CardQueryActivity query = query(month);
        ((MpSpinner) query.findViewById(R.id.mpSpinner)).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(com.dk.mp.core.R.id.formcustomspinner_list);
        choices.performItemClick(null, 1, 1);

        // Moving the end year back one makes the range invalid, and moving it forward one restores
        // the original end date, so the next query passes.
        turnYear(query, R.id.end_time, -1);
        query.findViewById(R.id.btn_query).performClick();
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        turnYear(query, R.id.end_time, 1);
        query.findViewById(R.id.btn_query).performClick();

        Intent result = shadowOf(query).getNextStartedActivity();
        // The chosen dates are read back from the buttons and must reappear unchanged as the
        // result screen's label and as the sTime and eTime form fields.
        String sTime = text(query, R.id.start_time);
        String eTime = text(query, R.id.end_time);
        assertEquals("2", result.getStringExtra("type"));
        CardTranActivity tran = start(CardTranActivity.class, result);
        ListView list = loaded(tran);
        assertEquals(sTime + "~" + eTime, text(tran, R.id.txt_time));
        assertEquals("浴室", cell(list, 1, R.id.leixing));
        assertEquals("3元", cell(list, 1, R.id.jine));
        assertEquals(sTime, last(campus.server, "apps/schoolCardRest/queryTrans").form.get("sTime"));
        assertEquals(eTime, last(campus.server, "apps/schoolCardRest/queryTrans").form.get("eTime"));
        assertEquals("2", last(campus.server, "apps/schoolCardRest/queryTrans").form.get("type"));
    }
}
