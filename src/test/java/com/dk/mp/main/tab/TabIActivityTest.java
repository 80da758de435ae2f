/*
 * Tests the main TabActivity, whose tab pages are real activities created inside the host, so
 * getCurrentActivity can be checked with instanceof. A logged-in user and server answers loaded
 * from the stubs directory let every tab start. One test clicks the radio buttons and checks both
 * the tab tag and the page activity. The other stores messages through PushReceiver.insertMessage
 * and sends the "action.refreshCount" broadcast, checking that the unread badge follows
 * MessageManager's count.
 */
package com.dk.mp.main.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dk.mp.framework.R;
import com.dk.mp.main.app.AppsTabActivity;
import com.dk.mp.main.home.TabMainActivity;
import com.dk.mp.main.message.MessageTabActivity;
import com.dk.mp.main.message.entity.Message;
import com.dk.mp.main.message.manager.MessageManager;
import com.dk.mp.main.setting.TabSettingActivity;
import com.dk.mp.push.jpush.PushReceiver;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabIActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loggedInWithServerData() throws Exception {
        Fixtures.loggedIn(context);
        // When the "basedir" system property is unset, the stubs directory is resolved from the
        // working directory.
        campus.server.loadDir(new File(System.getProperty("basedir", "."), "stubs/campus/data"));
    }

    /** As LoginActivity/SplashActivity start it after log-in. */
    private TabIActivity start() {
        return Robolectric.buildActivity(TabIActivity.class, new Intent(context, TabIActivity.class)).setup().get();
    }

    /**
     * Stores a message with the title as both name and content; it counts as unread until saveRead
     * is called for its id.
     */
    private void store(String title) {
        Message m = new Message();
        m.setName(title);
        m.setContent(title);
        m.setAuthor("教务处");
        PushReceiver.insertMessage(context, m);
    }

    @Test
    public void radioButtonsSwitchTheTab() {
        TabIActivity tabs = start();
        TabHost host = tabs.getTabHost();
        // The home tab must be current straight after start, before any click.
        assertEquals("home", host.getCurrentTabTag());
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof TabMainActivity);

        // Each radio button id selects the tab whose tag has the same name.
        tabs.findViewById(R.id.apps).performClick();
        assertEquals("apps", host.getCurrentTabTag());
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof AppsTabActivity);
        tabs.findViewById(R.id.message).performClick();
        assertEquals("message", host.getCurrentTabTag());
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof MessageTabActivity);
        tabs.findViewById(R.id.setting).performClick();
        assertEquals("setting", host.getCurrentTabTag());
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof TabSettingActivity);
        tabs.findViewById(R.id.home).performClick();
        assertEquals("home", host.getCurrentTabTag());
    }

    @Test
    public void unreadBadgeFollowsTheRefreshBroadcast() {
        store("期末考试安排");
        TabIActivity tabs = start();
        TextView badge = tabs.findViewById(R.id.message_count);
        // The badge shows the count read when the activity starts: one stored message gives "1".
        assertEquals("1", badge.getText().toString());

        store("放假通知");
        // The broadcast is delivered through the main looper, so idle() must run before the badge
        // is read.
        context.sendBroadcast(new Intent("action.refreshCount"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Marks every unread message read by id so the count becomes 0, which must hide the badge
        // (GONE) rather than show "0".
        for (Message m : MessageManager.getMessageListByNotRead(context, null)) {
            MessageManager.saveRead(context, m.getId());
        }
        context.sendBroadcast(new Intent("action.refreshCount"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
