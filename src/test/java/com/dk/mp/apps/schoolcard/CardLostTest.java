/*
 * Covers the lost-and-found notices reached from the card page's jksk button. CardTabActivity
 * holds two XListView tabs loaded from listLoses, and CardddActivity publishes a notice through
 * send. Screens are opened through CardActivityTest's helpers, so every path starts at the loaded
 * card page. Both tabs receive the same canned page; the test tells them apart by which phone
 * number a row shows and by the tag and page fields the requests carry.
 */
package com.dk.mp.apps.schoolcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.ui.CardActivity;
import com.dk.mp.apps.schoolcard.ui.CardTabActivity;
import com.dk.mp.apps.schoolcard.ui.CardddActivity;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardLostTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** A full page of 20 notices: card 1000+i, finder's phone 1390000000i, loser's phone 1380000000i. */
    private static String page() {
        // Phone numbers end in 10 + i rather than i, which keeps every number at eleven digits.
        // For i = 0 the finder's number is "139000000" + "10" = 13900000010 and the card number is
        // 1000; for i = 19 they are 13900000029 and 1019.
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < 20; i++) {
            json.append(i == 0 ? "" : ",").append("{\"createTime\":\"2015-03-01 10:00:00\",\"getNum\":\"139000000").append(10 + i)
                    .append("\",\"getUser\":\"李四\",\"loseNo\":\"").append(1000 + i).append("\",\"loseNum\":\"138000000")
                    .append(10 + i).append("\",\"loseUser\":\"张三\"}");
        }
        return json.append("]}").toString();
    }

    /**
     * Depth first, in child order, so lists are added in the order they sit in the view tree. The
     * test takes the first as the found tab and the second as the lost tab.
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

    private static ListAdapter rows(XListView list) {
        // The cast assumes XListView's adapter is a HeaderViewListAdapter. Unwrapping gives the
        // row adapter, so counts and positions cover server rows only. Returns null until loading
        // sets an adapter.
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private CardTabActivity openTabs() {
        CardActivity card = CardActivityTest.open(campus.server, "10", "正常");
        card.findViewById(R.id.jksk).performClick();
        return CardActivityTest.start(CardTabActivity.class, shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void twoTabsOfNoticesPagedWithLoadMoreAndATapDials() {
        campus.server.answer("apps/schoolCardRest/listLoses", page());
        CardTabActivity tabs = openTabs();
        List<XListView> lists = new ArrayList<XListView>();
        // The lists are collected again on every poll because tab views can appear after the first
        // one. The wait ends only when both lists exist and both have row adapters.
        Loop.until(() -> {
            lists.clear();
            collect(tabs.getWindow().getDecorView(), lists);
            return lists.size() == 2 && rows(lists.get(0)) != null && rows(lists.get(1)) != null;
        });
        assertEquals("失物招领", CardActivityTest.text(tabs, com.dk.mp.core.R.id.title));
        XListView found = lists.get(0);
        XListView lost = lists.get(1);
        List<String> tags = new ArrayList<String>();
        for (CampusServer.Request r : campus.server.requests()) {
            if (r.path.equals("apps/schoolCardRest/listLoses")) {
                tags.add(r.form.get("tag") + "/" + r.form.get("currentPage") + "/" + r.form.get("pageSize"));
            }
        }
        // Each tab asks for page 1 of 20 with its own tag, 0 or 1, whatever order the requests
        // come in.
        assertTrue(tags.contains("0/1/20") && tags.contains("1/1/20"));
        View row = rows(found).getView(0, null, found);
        assertEquals("1000", ((TextView) row.findViewById(R.id.txt_no)).getText().toString());
        assertEquals("13900000010", ((TextView) row.findViewById(R.id.txt_num)).getText().toString());
        // The second tab shows the loser's number, 13800000010, for the same first entry.
        assertEquals("13800000010", ((TextView) rows(lost).getView(0, null, lost).findViewById(R.id.txt_num)).getText().toString());

        // Clicking the footer loads the next page. The same 20-entry answer appended gives 40
        // rows, and the latest request asks for currentPage 2.
        found.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> rows(found).getCount() == 40);
        assertEquals("2", CardActivityTest.last(campus.server, "apps/schoolCardRest/listLoses").form.get("currentPage"));

        // A row fetched before loading more still dials. The dial intent goes through the
        // application, so it is read from the application's shadow.
        row.findViewById(R.id.txt_num).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000010", dial.getDataString());
        rows(lost).getView(0, null, lost).findViewById(R.id.txt_num).performClick();
        assertEquals("tel:13800000010", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void publishesANoticeAndRefusesAnEmptyCardNumberOrPhone() {
        // An empty msg in the send answer counts as success, as the 发布成功 toast below shows.
        campus.server.answer("apps/schoolCardRest/send", "{\"msg\":\"\"}");
        CardTabActivity tabs = openTabs();
        tabs.findViewById(com.dk.mp.core.R.id.right_txt).performClick();
        CardddActivity publish = CardActivityTest.start(CardddActivity.class, shadowOf(tabs).getNextStartedActivity());
        EditText cardNo = (EditText) publish.findViewById(R.id.cardNo);
        EditText num = (EditText) publish.findViewById(R.id.num);

        // With both fields empty the card number is checked first, so only its toast shows.
        publish.findViewById(R.id.send).performClick();
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        cardNo.setText("2001");
        // num is cleared so the second press fails only on the phone number.
        num.setText("");
        publish.findViewById(R.id.send).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        num.setText("13900000001");
        publish.findViewById(R.id.send).performClick();
        // The publish screen closes after the answer, so waiting for isFinishing also waits for
        // the request.
        Loop.until(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        CampusServer.Request sent = CardActivityTest.last(campus.server, "apps/schoolCardRest/send");
        // send carries its values as query parameters, not form fields, with type lost.
        assertEquals("lost", sent.query.get("type"));
        assertEquals("2001", sent.query.get("cardNo"));
        assertEquals("13900000001", sent.query.get("num"));
    }
}
