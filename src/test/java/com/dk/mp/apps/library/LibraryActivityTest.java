/*
 * Robolectric tests for the library screen and its borrowing history. Each test first feeds home
 * data through MainDataHttpUtil so that the reader's card, if any, is stored, then opens the
 * library from its grid tile. The tests check the login address built from the card, the error
 * shown when there is no card, and the paged history list with its header, footer and load-more
 * request.
 */
package com.dk.mp.apps.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.library.ui.LibraryActivity;
import com.dk.mp.apps.library.ui.LibraryHistoryActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.app.Copy;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.framework.R;
import com.dk.mp.main.home.http.MainDataHttpUtil;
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
public class LibraryActivityTest {
    /**
     * Home answer template: %s is spliced in after the last fixed field. Passing a tsg object adds
     * the reader's card, and passing an empty string leaves it out.
     */
    private static final String HOME = "{\"jsonp\":{\"code\":200,\"data\":{\"card\":\"1\",\"library\":\"2\",\"tyjlb\":\"3\"%s}}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
    }

    /** The home data stores the reader's card; then the library tile opens its screen. */
    private LibraryActivity open(String tsg) {
        campus.server.answer("home/homeService/getMainMsg", String.format(HOME, tsg));
        // Runs before the tile tap, so the card from the answer is already stored when the library
        // screen starts.
        MainDataHttpUtil.getIntence().getMainData(app);
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("3700000");
        tile.setName("图书馆");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LibraryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LibraryActivity.class, started).setup().get();
    }

    /**
     * One borrow record with every field the history row shows. Both its id and its title derive
     * from i.
     */
    private static String book(int i) {
        return "{\"id\":\"" + i + "\",\"book\":\"书" + i + "\",\"jssj\":\"2026-03-01\",\"yhsj\":\"2026-04-01\",\"state\":\"借出\"}";
    }

    /**
     * Builds a history page with books from..to inclusive, separated by commas. totalCount is
     * fixed at 21, so one 20-row page leaves exactly one more record.
     */
    private static String page(int from, int to) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i <= to; i++) {
            rows.append(i > from ? "," : "").append(book(i));
        }
        return "{\"code\":200,\"data\":{\"totalCount\":21,\"list\":[" + rows + "]}}";
    }

    @Test
    public void theWebPageOpensWithTheReadersCard() throws Exception {
        LibraryActivity library = open(",\"tsg\":{\"cardId\":\"C001\",\"pass\":\"p1\"}");
        WebView web = (WebView) library.findViewById(R.id.webview);
        Loop.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The sn plain text holds the card id, the password, the same number used as schoolid, and
        // today's date, each in its own tag. The expected address carries it encoded by
        // Copy.encode with the key, so the value changes with the date.
        String sn = "<uid>C001</uid><pswd>p1</pswd><gid>1688</gid><date>" + TimeUtils.getToday() + "</date>";
        assertEquals("http://mc.m.5read.com/api/user/loginpoint.jspx?schoolid=1688&sn=" + Copy.encode(sn, "SN_KEY_PLACEHOLDER"),
                shadowOf(web).getLastLoadedUrl());
        assertEquals("图书馆", ((TextView) library.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutACardTheScreenSaysSo() {
        LibraryActivity library = open("");
        TextView error = (TextView) library.findViewById(R.id.error);
        // With no tsg in the home data, the error text takes the place of the WebView, which is
        // hidden.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("没有查询到您的图书信息", error.getText().toString());
        assertEquals(View.GONE, library.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void borrowingHistoryLoadsPageByPage() {
        LibraryActivity library = open(",\"tsg\":{\"cardId\":\"C001\",\"pass\":\"p1\"}");
        campus.server.answer("apps/libraryRest/getBorrowHistory", page(1, 20));
        library.findViewById(R.id.right_txt).performClick();
        Intent started = shadowOf(library).getNextStartedActivity();
        assertEquals(LibraryHistoryActivity.class.getName(), started.getComponent().getClassName());
        LibraryHistoryActivity history = Robolectric.buildActivity(LibraryHistoryActivity.class, started).setup().get();
        ListView list = (ListView) history.findViewById(R.id.listView);
        // 22 adapter items: one header, the 20 books of page 1 and one footer, so book n sits at
        // position n.
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 22);
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("图书名称:书1", ((TextView) first.findViewById(R.id.bookname)).getText().toString());
        assertEquals("借书时间:2026-03-01", ((TextView) first.findViewById(R.id.jssj)).getText().toString());
        assertEquals("应还时间:2026-04-01", ((TextView) first.findViewById(R.id.yhsj)).getText().toString());

        campus.server.answer("apps/libraryRest/getBorrowHistory", page(21, 21));
        // Clicking the footer content requests the next page. The last request shows currentPage 2
        // with the same pageSize 20, and the single new record raises the count from 22 to 23.
        history.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> list.getAdapter().getCount() == 23);
        CampusServer.Request more = campus.server.requests().get(campus.server.requests().size() - 1);
        assertEquals("2", more.form.get("currentPage"));
        assertEquals("20", more.form.get("pageSize"));
        assertEquals("图书名称:书21", ((TextView) list.getAdapter().getView(21, null, list)
                .findViewById(R.id.bookname)).getText().toString());
    }

    @Test
    public void aBorrowRecordWithAMissingFieldIsLeftOut() {
        LibraryActivity library = open(",\"tsg\":{\"cardId\":\"C001\",\"pass\":\"p1\"}");
        // Record 2 lacks the time and state fields, so the list keeps only record 1.
        campus.server.answer("apps/libraryRest/getBorrowHistory",
                "{\"code\":200,\"data\":{\"totalCount\":2,\"list\":[" + book(1) + ",{\"id\":\"2\",\"book\":\"书2\"}]}}");
        library.findViewById(R.id.right_txt).performClick();
        LibraryHistoryActivity history = Robolectric.buildActivity(LibraryHistoryActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        ListView list = (ListView) history.findViewById(R.id.listView);
        Loop.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount()); // the header, 书1 and the footer
        assertEquals("图书名称:书1", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.bookname)).getText().toString());
    }
}
