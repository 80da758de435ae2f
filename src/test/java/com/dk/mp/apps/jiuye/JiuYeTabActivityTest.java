/*
 * Opens the employment tab screen from its grid tile, then checks its title, the two labels in the
 * tab strip and the URL each tab's web view loaded. The web views are found by walking the pager's
 * view tree. The check therefore relies on their depth-first order matching the order of the tabs.
 */
package com.dk.mp.apps.jiuye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JiuYeTabActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first walk that adds each WebView it meets. It does not descend into a WebView, and
     * leaves that are neither WebView nor ViewGroup are skipped.
     */
    private static void collect(View view, List<WebView> pages) {
        if (view instanceof WebView) {
            pages.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    @Test
    public void twoTabsShowTheNoticesAndTheFairsPages() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("5400000");
        tile.setName("就业信息");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        // The tile's screen is started through the application, so the intent is read from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        JiuYeTabActivity tabs = (JiuYeTabActivity) Robolectric.buildActivity(JiuYeTabActivity.class, started).setup().get();

        assertEquals("就业信息", ((TextView) tabs.findViewById(R.id.title)).getText().toString());
        LinearLayout strip = (LinearLayout) tabs.findViewById(R.id.slidetab);
        assertEquals("招聘公告", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("招聘会", ((TextView) strip.getChildAt(1)).getText().toString());
        List<WebView> pages = new ArrayList<WebView>();
        // pager is read straight from the activity's field; after the walk, pages.get(0) is the
        // first WebView in child order, which must belong to the first tab.
        collect(tabs.pager, pages);
        assertEquals("http://jobs.school.example/campus", shadowOf(pages.get(0)).getLastLoadedUrl());
        assertEquals("http://jobs.school.example/jobfair", shadowOf(pages.get(1)).getLastLoadedUrl());
    }
}
