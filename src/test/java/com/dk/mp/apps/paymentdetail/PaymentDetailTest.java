/*
 * Robolectric tests of the payment-detail screens, run against a stubbed campus server whose JSON
 * answers each test registers by endpoint path before opening a screen. Loading finishes
 * asynchronously, so each test polls with Loop.until for a view change that marks the end of the
 * load, and only then asserts. The summary screen is reached as the app grid would reach it,
 * through AppUtil.checkApp. The bill screen is reached either from the summary's button or
 * directly with a schoolyear extra.
 */
package com.dk.mp.apps.paymentdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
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

@RunWith(RobolectricTestRunner.class)
public class PaymentDetailTest {
    /**
     * Canned getPaymentDetail answer. Each amount is distinct, so swapping any two fields on
     * screen makes showsThisYearsSummary fail.
     */
    private static final String SUMMARY = "{\"code\":200,\"data\":{\"id\":\"p1\",\"yjje\":\"5000\",\"yjiaoje\":\"4000\","
            + "\"xn\":\"2030-2031\",\"wnqf\":\"0\",\"username\":\"李同学\",\"userid\":\"2030001\",\"mjje\":\"200\","
            + "\"hjje\":\"300\",\"dsje\":\"500\",\"qgzx\":\"100\",\"jzxj\":\"800\"}}";
    /**
     * Canned bill answer with two items. The bill table renders a header row plus one row per
     * item, giving three children, and shows each money value with 元 appended.
     */
    private static final String BILL = "{\"code\":200,\"data\":{\"list\":[{\"id\":\"b1\",\"projectname\":\"学费\",\"money\":\"4500\"},"
            + "{\"id\":\"b2\",\"projectname\":\"住宿费\",\"money\":\"1200\"}]}}";

    /**
     * Supplies campus.server, where answer(path, body) sets a reply and requests() lists what the
     * screens sent.
     */
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Logs in, then launches tile 3200000 from a bare host activity through AppUtil.checkApp. It
     * asserts that checkApp started PaymentDetailMainActivity and builds that activity from the
     * captured intent, so any extras checkApp set are kept.
     */
    private PaymentDetailMainActivity open() {
        Fixtures.loggedIn(app);
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("3200000");
        tile.setName("缴费查询");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentDetailMainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentDetailMainActivity.class, started).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a table row. */
    private static String row(ViewGroup table, int index) {
        // Assumes every row is a ViewGroup whose first two children are TextViews, and joins their
        // texts with one space, for example "学费 4500元".
        ViewGroup row = (ViewGroup) table.getChildAt(index);
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }

    @Test
    public void showsThisYearsSummary() {
        campus.server.answer("apps/paymentdetail/getPaymentDetail", SUMMARY);
        PaymentDetailMainActivity main = open();
        // The name is filled by the asynchronous load, so it is the signal to wait on. The
        // remaining fields are then read directly, on the expectation that the same update has set
        // them.
        Loop.until(() -> "李同学".equals(text(main, R.id.name)));
        assertEquals("2030001", text(main, R.id.studentId));
        // The screen shows the xn value with 学年 appended.
        assertEquals("2030-2031学年", text(main, R.id.schoolyear));
        assertEquals("5000", text(main, R.id.mustpayment));
        assertEquals("4000", text(main, R.id.alpayment));
        assertEquals("200", text(main, R.id.excusepayment));
        assertEquals("300", text(main, R.id.delaypayment));
        assertEquals("0", text(main, R.id.befnopayment));
        assertEquals("500", text(main, R.id.nopayment));
        assertEquals("100", text(main, R.id.workpayment));
        assertEquals("800", text(main, R.id.scholarship));
        // The message view stays hidden whenever a summary arrives.
        assertEquals(View.GONE, main.findViewById(R.id.txt).getVisibility());
    }

    @Test
    public void feeItemsOfAYearStepToThePreviousAndNextYear() {
        campus.server.answer("apps/paymentdetail/getPaymentDetail", SUMMARY);
        campus.server.answer("apps/paymentdetail/getAnotherPaymentBill", BILL);
        PaymentDetailMainActivity main = open();
        Loop.until(() -> "李同学".equals(text(main, R.id.name)));
        main.findViewById(R.id.btn).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentBillActivity.class.getName(), started.getComponent().getClassName());
        PaymentBillActivity bill = Robolectric.buildActivity(PaymentBillActivity.class, started).setup().get();
        ViewGroup table = (ViewGroup) bill.findViewById(R.id.listview1);
        // Three children means the header plus both BILL items have been added.
        Loop.until(() -> table.getChildCount() == 3);
        assertEquals("2030-2031学年", text(bill, R.id.schoolyear));
        assertEquals("项目 金额", row(table, 0));
        assertEquals("学费 4500元", row(table, 1));
        assertEquals("住宿费 1200元", row(table, 2));

        // Before stepping back, the answer is replaced with an empty list, so the earlier year
        // gets the header plus a single message row.
        campus.server.answer("apps/paymentdetail/getAnotherPaymentBill", "{\"code\":200,\"data\":{\"list\":[]}}");
        bill.findViewById(R.id.syn).performClick();
        Loop.until(() -> "2029-2030学年".equals(text(bill, R.id.schoolyear)) && table.getChildCount() == 2);
        assertEquals("没有发现该学年的缴费记录", ((TextView) table.getChildAt(1)).getText().toString());
        // The most recent request must carry the earlier year in its time form field, which shows
        // the step sent the new year string.
        CampusServer.Request previous = campus.server.requests().get(campus.server.requests().size() - 1);
        assertEquals("2029-2030", previous.form.get("time"));

        bill.findViewById(R.id.xyn).performClick();
        // No new answer is registered here, yet the test expects the first year's two rows back
        // while the last registered answer is still the empty list.
        Loop.until(() -> "2030-2031学年".equals(text(bill, R.id.schoolyear)) && table.getChildCount() == 3);
        assertEquals("学费 4500元", row(table, 1));
    }

    @Test
    public void billsThatCouldNotBeReadSayTheLoadFailedNotThatThereAreNone() {
        Fixtures.loggedIn(app);
        campus.server.answer("apps/paymentdetail/getAnotherPaymentBill", "{\"code\":200}");
        // Opened directly with only the schoolyear extra, skipping the summary screen.
        PaymentBillActivity bill = Robolectric.buildActivity(PaymentBillActivity.class,
                new Intent(app, PaymentBillActivity.class).putExtra("schoolyear", "2040-2041")).setup().get();
        ViewGroup table = (ViewGroup) bill.findViewById(R.id.listview1);
        // An answer with code 200 but no data still yields two children: the header and a failure
        // row, not the empty-year row.
        Loop.until(() -> table.getChildCount() == 2);
        assertEquals("加载失败", ((TextView) table.getChildAt(1)).getText().toString());
    }

    @Test
    public void noSummaryOnTheServerShowsTheMessage() {
        campus.server.answer("apps/paymentdetail/getPaymentDetail", "{\"code\":200}");
        PaymentDetailMainActivity main = open();
        // An answer without data hides the paydetail panel and shows the txt message instead.
        Loop.until(() -> main.findViewById(R.id.txt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.paydetail).getVisibility());
        assertEquals("没有查询到您的缴费信息", text(main, R.id.txt));
    }
}
