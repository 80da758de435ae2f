/*
 * Follows a JPush notification through the message centre. PushReceiver stores it as an unread
 * Message, and MessageTabActivity lists the unread ones. MessageDetailActivity shows one and marks
 * it read, and MessageHistoryActivity lists the read ones. Tests feed the receiver directly
 * through push, then check the store through MessageManager and the screens through their
 * adapters. Because the state sits in the local store, order within a test matters: the detail
 * must open before history shows the message.
 */
package com.dk.mp.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dk.mp.framework.R;
import com.dk.mp.main.message.entity.Message;
import com.dk.mp.main.message.manager.MessageManager;
import com.dk.mp.push.jpush.PushReceiver;
import com.dk.mp.testing.Loop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A notification as JPush hands it to the app's receiver. */
    private void push(String action, String extra) {
        // Title and alert become the stored message's name and content, and EXTRA is parsed for
        // the from field that becomes the author.
        Intent intent = new Intent(action)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "期末考试安排")
                .putExtra("cn.jpush.android.ALERT", "第18周进行期末考试")
                .putExtra("cn.jpush.android.EXTRA", extra)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        // Called directly rather than broadcast, so the message is stored before push returns and
        // can be counted at once.
        new PushReceiver().onReceive(app, intent);
    }

    /** Row titles (R.id.name) of an XListView once its adapter is set; row 0 is the XListView header. Unread rows are blue, read ones black. */
    private static List<TextView> rows(ListView list) {
        Loop.until(() -> list.getAdapter() != null);
        List<TextView> names = new ArrayList<TextView>();
        // Walks the adapter positions between header and footer; with one header and one message,
        // that is just position 1.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            names.add(list.getAdapter().getView(i, null, list).findViewById(R.id.name));
        }
        return names;
    }

    @Test
    public void pushIsListedUnreadThenReadInDetailThenInHistory() {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"from\":\"教务处\"}");
        assertEquals(1, MessageManager.getCountOfNotRead(app));

        MessageTabActivity tab = Robolectric.buildActivity(MessageTabActivity.class).setup().get();
        ListView unread = tab.findViewById(R.id.listView1);
        List<TextView> rows = rows(unread);
        assertEquals(1, rows.size());
        assertEquals("期末考试安排", rows.get(0).getText().toString());
        // Unread rows use the blue top-bar colour.
        assertEquals(app.getResources().getColor(R.color.common_top_bar_blue), rows.get(0).getCurrentTextColor());

        // Position 1 skips the XListView header, so this taps the one message, passing its row
        // view as the clicked view.
        unread.performItemClick(unread.getAdapter().getView(1, null, unread), 1, 0);
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.txt_content);
        // The content becomes visible only after it loads, hence the wait.
        Loop.until(() -> content.getVisibility() == View.VISIBLE);
        assertEquals("第18周进行期末考试", content.getText().toString());
        assertEquals("期末考试安排", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // Opening the detail is what marked the message read.
        assertEquals(0, MessageManager.getCountOfNotRead(app));

        MessageHistoryActivity history = Robolectric.buildActivity(MessageHistoryActivity.class).setup().get();
        List<TextView> read = rows(history.findViewById(R.id.listView2));
        assertEquals(1, read.size());
        assertEquals("期末考试安排", read.get(0).getText().toString());
        // Read rows are black, which tells them apart from the blue unread rows.
        assertEquals(app.getResources().getColor(R.color.black), read.get(0).getCurrentTextColor());
    }

    @Test
    public void openedNotificationOpensItsDetail() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"from\":\"教务处\"}");

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        // The receiver starts the detail from a non-activity context, which Android requires to
        // carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The id extra names the stored copy, which kept the title and the from author.
        Message stored = MessageManager.getDetail(app, open.getStringExtra("id"));
        assertEquals("期末考试安排", stored.getName());
        assertEquals("教务处", stored.getAuthor());
    }

    @Test
    public void openingAReceivedNotificationShowsTheStoredMessageWithoutACopy() {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"from\":\"教务处\"}");
        // Receiving and then opening the same notification must leave one stored message, and the
        // detail opened must be that one.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"from\":\"教务处\"}");

        List<Message> unread = MessageManager.getMessageListByNotRead(app, null);
        assertEquals(1, unread.size());
        assertEquals(unread.get(0).getId(), shadowOf(app).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void extraThatIsNotJsonIsFiledUnderMessageCentre() {
        // An extra that is not JSON still stores the message, with the author set to 消息中心 and the
        // alert as content.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "from=教务处");

        List<Message> unread = MessageManager.getMessageListByNotRead(app, null);
        assertEquals(1, unread.size());
        assertEquals("消息中心", unread.get(0).getAuthor());
        assertEquals("第18周进行期末考试", unread.get(0).getContent());
    }

    @Test
    public void aClosedHistoryNoLongerListensForNewMessages() {
        // While alive, history listens for action.refreshMsm; after destroy, no receiver may
        // remain for it.
        Robolectric.buildActivity(MessageHistoryActivity.class).setup().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("action.refreshMsm")));
    }
}
