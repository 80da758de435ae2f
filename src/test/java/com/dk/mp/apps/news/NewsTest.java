/*
 * Robolectric tests drive the news screens against a scripted campus server. Each test queues JSON
 * answers per request path with campus.server.answer, then opens NewsTabActivity through AppUtil
 * as the app grid would. It waits with Loop.until for the first tab's list to fill, then checks
 * both what the screens show and which form fields the requests carried. item and page build the
 * payloads, and collect, list, items and news read an XListView without counting its header and
 * footer rows. last returns the most recent request to a path; a logged-in user is set up before
 * every test.
 */
package com.dk.mp.apps.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.news.entity.News;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.splash.manager.SplashManager;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single news type with id "1", so the screen builds one tab and its page list request
     * carries "1" as idType.
     */
    private static final String ONE_TYPE = "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"1\",\"name\":\"校园新闻\"}]}}";

    /** A news item of type 1; n is its number, newer items have higher numbers. */
    private static String item(int n, String content) {
        // The id is zero-padded ("n01" for n = 1) and the minute of loadTime equals n, so a test
        // can predict the firstTime or lastTime the screen sends from the newest or oldest item
        // shown. The day n % 28 + 1 stays in 1..28 for any n; n = 0 gives day 1.
        return String.format("{\"id\":\"n%02d\",\"idType\":\"1\",\"name\":\"新闻%d\",\"author\":\"宣传部\","
                + "\"publishTime\":\"2026-03-%02d\",\"content\":\"%s\",\"desc\":\"简介%d\",\"loadTime\":\"2026-03-01 10:%02d\","
                + "\"imageList\":[]}", n, n, n % 28 + 1, content, n, n);
    }

    /** jsonp.data {totalPages, list} with items from..to (newest first). */
    private static String page(int from, int to) {
        StringBuilder list = new StringBuilder();
        // Counting down yields newest first; from below to yields an empty list, and page(21, 21)
        // yields just item 21.
        for (int n = from; n >= to; n--) {
            list.append(list.length() > 0 ? "," : "").append(item(n, "<p>正文" + n + "</p>"));
        }
        // totalPages is 1 however many items the list holds.
        return "{\"jsonp\":{\"code\":200,\"data\":{\"totalPages\":1,\"list\":[" + list + "]}}}";
    }

    /**
     * An empty list: as the newer-items answer nothing is prepended, and as a page answer a
     * load-more finds nothing.
     */
    private static final String NONE = "{\"jsonp\":{\"code\":200,\"data\":{\"totalPages\":1,\"list\":[]}}}";

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
    }

    /** Opens the news app from its grid entry, as AppUtil starts it. */
    private NewsTabActivity openNews() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        new AppUtil(grid).startActivity("100000", "1", "新闻");
        // The intent AppUtil started is taken from the shadow application and used to build the
        // real activity, so the extras AppUtil set reach NewsTabActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(NewsTabActivity.class, started).setup().get();
    }

    /**
     * Depth-first walk in child order; it stops at an XListView without descending, so the first
     * list found belongs to the first tab.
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

    /** The list of the first tab once it shows at least n items. */
    private static XListView list(NewsTabActivity tabs, int n) {
        List<XListView> lists = new ArrayList<XListView>();
        // The tree is walked again on every poll because tabs and their lists appear only after
        // the type answer arrives; clearing first keeps earlier polls from adding duplicates.
        Loop.until(() -> {
            lists.clear();
            collect(tabs.getWindow().getDecorView(), lists);
            return lists.size() > 0 && lists.get(0).getAdapter() != null && items(lists.get(0)) >= n;
        });
        return lists.get(0);
    }

    private static int items(XListView list) {
        // The adapter count includes XListView's header and footer rows, so those are subtracted;
        // with one header and one footer, a count of 23 means 21 news.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static News news(XListView list, int index) {
        // Offsetting by the header count makes index 0 the newest news row.
        return (News) list.getAdapter().getItem(index + list.getHeaderViewsCount());
    }

    private static void pull(XListView list) {
        // the released pull header calls the screen's onRefresh (Robolectric drops the zero-height header from the laid-out list)
        ((XListView.IXListViewListener) list.getContext()).onRefresh();
    }

    /**
     * Keeps the last match over all recorded requests; null means the path was never asked, which
     * tests use to prove a cache was read instead.
     */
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
    public void eachNewsTypeIsATab() {
        campus.server.answer("apps/news/type", "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"1\",\"name\":\"校园新闻\"},"
                + "{\"id\":\"2\",\"name\":\"通知公告\"}]}}");
        NewsTabActivity tabs = openNews();
        LinearLayout strip = (LinearLayout) tabs.findViewById(com.dk.mp.core.R.id.slidetab);
        // The strip fills asynchronously once the two-type answer is parsed.
        Loop.until(() -> strip.getChildCount() == 2);
        assertEquals("校园新闻", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("通知公告", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("新闻", ((TextView) tabs.findViewById(R.id.title)).getText().toString());
        // The first tab then asks for its page list, so the test ends only after that request.
        Loop.until(() -> last("apps/news/pageList") != null);
    }

    @Test
    public void aTypesListShowsTheFirstPagePullsNewerAndLoadsOlder() {
        campus.server.answer("apps/news/type", ONE_TYPE);
        // The page holds items 20..1 and the newer-items answer holds 21, so the list is expected
        // to show 21 rows with 21 on top.
        campus.server.answer("apps/news/pageList", page(20, 1));
        campus.server.answer("apps/news/list", page(21, 21));
        XListView list = list(openNews(), 21);
        assertEquals("新闻21", news(list, 0).getName());
        assertEquals("1", last("apps/news/pageList").form.get("idType"));
        // firstTime is the loadTime of item 20, the newest in the first page, so the newer request
        // is sent after that page arrives.
        assertEquals("2026-03-01 10:20", last("apps/news/list").form.get("firstTime"));

        // The next refresh answers item 22, which is expected on top after the pull.
        campus.server.answer("apps/news/list", page(22, 22));
        pull(list);
        Loop.until(() -> items(list) == 22);
        assertEquals("新闻22", news(list, 0).getName());

        // Load-more asks the page list with lastTime taken from the oldest shown item (minute 01
        // of item 1) and appends item 0 at index 22.
        campus.server.answer("apps/news/pageList", page(0, 0));
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> items(list) == 23);
        assertEquals("新闻0", news(list, 22).getName());
        assertEquals("2026-03-01 10:01", last("apps/news/pageList").form.get("lastTime"));
    }

    @Test
    public void aNewsOpensItsDetailWithTheHtmlContentAndItsPicture() throws Exception {
        campus.server.answer("apps/news/type", ONE_TYPE);
        campus.server.answer("apps/news/pageList", "{\"jsonp\":{\"code\":200,\"data\":{\"totalPages\":1,\"list\":["
                + item(1, "") + "]}}}");
        campus.server.answer("apps/news/list", NONE);
        campus.server.answer("apps/news/detail", "{\"jsonp\":{\"code\":200,\"data\":" + item(1,
                "<p>运动会开幕</p><img src='http://127.0.0.1:18081/img/n1.bmp'>") + "}}");
        HttpServer pictures = slowPictureHost();
        try {
            XListView list = list(openNews(), 1);
            // Position 1 skips the list's header row and opens item 1, whose id n01 the detail
            // request is expected to carry.
            list.performItemClick(null, 1, 1);
            Intent started = shadowOf(app).getNextStartedActivity();
            NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
            Loop.until(() -> "新闻1".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
            Spanned content = (Spanned) ((TextView) detail.findViewById(R.id.content)).getText();
            assertTrue(content.toString().contains("运动会开幕"));
            assertEquals("n01", last("apps/news/detail").form.get("id"));
            ImageSpan picture = content.getSpans(0, content.length(), ImageSpan.class)[0];
            // Width 3 is the width of the picture slowPictureHost serves, so the span holds the
            // bitmap fetched after the host's pause.
            assertEquals(3, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        } finally {
            // Stopping in finally frees the fixed port for later tests even when an assertion
            // fails.
            pictures.stop(0);
        }
    }

    /** An image host that answers a 3x2 BMP after a pause, as a remote one does. */
    private static HttpServer slowPictureHost() throws IOException {
        byte[] bmp = new byte[78];
        bmp[0] = 'B';
        bmp[1] = 'M';
        bmp[2] = 78;
        bmp[10] = 54;
        bmp[14] = 40;
        bmp[18] = 3;
        bmp[22] = 2;
        bmp[26] = 1;
        bmp[28] = 24;
        bmp[34] = 24;
        // The port is fixed because the detail answer's img src names it.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 18081), 0);
        host.createContext("/", exchange -> {
            try {
                // The 300 ms pause makes the picture arrive after the text is shown; an interrupt
                // ends the handler without answering.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            // The whole array is the body, and its length is sent as the content length.
            exchange.sendResponseHeaders(200, bmp.length);
            exchange.getResponseBody().write(bmp);
            exchange.close();
        });
        host.start();
        return host;
    }

    @Test
    public void newsPreloadedAtStartAreReadFromTheCache() {
        // Only the preload sees items 2 and 1; afterwards the list answer is emptied and no
        // page-list answer is queued, so the two rows shown must come from what SplashManager
        // stored.
        campus.server.answer("apps/news/list", page(2, 1));
        SplashManager.getNewsList(app);
        campus.server.answer("apps/news/list", NONE);
        campus.server.answer("apps/news/type", ONE_TYPE);
        XListView list = list(openNews(), 2);
        assertEquals("新闻2", news(list, 0).getName());

        // Position 2 is item 1, after the header row and item 2.
        list.performItemClick(null, 2, 2);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Loop.until(() -> "新闻1".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        // No detail request was made, so the detail was read from the cache too.
        assertEquals(null, last("apps/news/detail"));
    }

    @Test
    public void nothingOlderSaysNoMore() {
        campus.server.answer("apps/news/type", ONE_TYPE);
        campus.server.answer("apps/news/pageList", page(20, 1));
        campus.server.answer("apps/news/list", NONE);
        XListView list = list(openNews(), 20);
        // An empty page answer makes the footer click find nothing older: the toast appears and
        // the count stays at 20.
        campus.server.answer("apps/news/pageList", NONE);
        list.findViewById(com.dk.mp.core.R.id.xlistview_footer_content).performClick();
        Loop.until(() -> "没有更多新闻了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, items(list));
    }
}
