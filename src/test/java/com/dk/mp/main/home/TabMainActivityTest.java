/*
 * Drives the home tab end to end against the CampusServerRule server. Each test registers a JSON
 * answer for each request path, stores a logged-in user with Fixtures, builds the activity through
 * Robolectric, then uses Loop.until to run the main looper while background requests finish. The
 * first test follows a slide click into NewsDetailActivity and builds that activity from the
 * captured intent, so its own detail request runs. The second starts NewsDetailActivity directly
 * with an id that has no registered answer.
 */
package com.dk.mp.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dk.mp.apps.news.NewsDetailActivity;
import com.dk.mp.framework.R;
import com.dk.mp.splash.manager.SplashManager;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    /**
     * Casts the found view to TextView, so an id naming another view type fails with
     * ClassCastException and an id not in the layout fails with NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSlidesAndHomeDataAndASlideOpensItsDetail() {
        campus.server.answer("home/homeService/getSlide", "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"s1\","
                + "\"title\":\"新学期开学典礼\",\"img\":\"\",\"author\":\"宣传部\",\"publishTime\":\"2026-09-01\","
                + "\"loadTime\":\"2026-09-01 10:00:00\"}]}}");
        campus.server.answer("home/homeService/getMainMsg", "{\"jsonp\":{\"code\":200,\"data\":{\"card\":\"56.80\","
                + "\"library\":\"3\",\"tyjlb\":\"12\",\"oaCount\":2,\"weekNum\":\"15\"}}}");
        campus.server.answer("home/homeService/getSlideDetail",
                "{\"jsonp\":{\"code\":200,\"data\":{\"content\":\"<p>开学典礼在体育馆举行。</p>\"}}}");
        Fixtures.loggedIn(RuntimeEnvironment.getApplication());
        // Loads the slide list before the activity is built; the slide layout is later expected to
        // hold exactly the one slide answered above.
        SplashManager.getSlideList(RuntimeEnvironment.getApplication());

        TabMainActivity home = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // Only card_count is waited on; the other counters are read right after, on the assumption
        // that the same getMainMsg answer filled them together.
        Loop.until(() -> "56.80".equals(text(home, R.id.card_count)));
        assertEquals("3", text(home, R.id.book_count));
        assertEquals("12", text(home, R.id.slot_card_count));
        assertEquals("2", text(home, R.id.oa_count));
        // The weekNum answer "15" must appear inside the week label text, not as the bare number.
        assertEquals("第15周", text(home, R.id.value));
        ViewGroup slides = (ViewGroup) home.findViewById(R.id.slide_layout);
        assertEquals(1, slides.getChildCount());
        assertEquals("新学期开学典礼", ((TextView) slides.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // Under Robolectric the click only records the started intent, so the detail activity is
        // built by hand from that intent.
        slides.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        Loop.until(() -> "新学期开学典礼".equals(text(activity, R.id.name)));
        assertTrue(text(activity, R.id.content).contains("开学典礼在体育馆举行"));
    }

    @Test
    public void aSlideWhoseDetailTheServerLacksShowsTheFailure() {
        Fixtures.loggedIn(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "nope")).setup();
        // No getSlideDetail answer is registered in this test; it waits for the failure toast that
        // the app shows for that request.
        Loop.until(() -> "获取失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
