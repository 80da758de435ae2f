package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.easemob.EMCallBack;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatAllHistoryActivityTest {
    private final EMChatManager chat = EMChatManager.getInstance();
    private final String suffix = UUID.randomUUID().toString();
    private final String classGroup = "class-" + suffix;
    private final String cityGroup = "city-" + suffix;
    private ChatAllHistoryActivity activity;

    /** The student's chat account is logged in and has joined the class group, as WelStudentActivity does. */
    @Before
    public void studentInClassGroup() throws Exception {
        String user = "campus" + suffix;
        chat.createAccountOnServer(user, "s001");
        chat.login(user, "s001", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
        EMGroup group = new EMGroup(classGroup);
        group.setGroupName("软件工程1班");
        chat.addGroupOnServer(group);
        EMGroupManager.getInstance().joinGroup(classGroup);
    }

    @After
    public void cleanUp() {
        if (activity != null) {
            chat.unregisterEventListener(activity);
        }
        chat.getAllConversations().remove(classGroup);
        chat.logout(null);
    }

    private static MyGroup group(String id, String name, String info) {
        MyGroup g = new MyGroup();
        g.setId(id);
        g.setName(name);
        g.setInfo(info);
        return g;
    }

    /** As WelStudentActivity opens the chat list: a Bundle with the recommended groups under "list". */
    private ChatAllHistoryActivity open(ArrayList<MyGroup> recommended) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", recommended);
        activity = Robolectric.buildActivity(ChatAllHistoryActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        return activity;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.names)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsGroupConversationsAndRecommendsGroupsWithoutOne() {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom("campus-s002");
        message.setTo(classGroup);
        message.addBody(new TextMessageBody("今晚班会"));
        chat.deliver(message);

        ArrayList<MyGroup> recommended = new ArrayList<MyGroup>();
        recommended.add(group(classGroup, "软件工程1班", "本班同学"));
        recommended.add(group(cityGroup, "常州老乡", "常州的同学"));
        ChatAllHistoryActivity chats = open(recommended);

        ListView conversations = chats.findViewById(R.id.list);
        assertEquals(View.VISIBLE, chats.findViewById(R.id.guding).getVisibility());
        assertEquals(List.of("软件工程1班"), names(conversations));
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_msg_numbers)).getText().toString());
        assertEquals("成员有 1名同学", ((TextView) row.findViewById(R.id.lcount)).getText().toString());

        assertEquals(View.VISIBLE, chats.findViewById(R.id.tuijian).getVisibility());
        assertEquals(List.of("常州老乡"), names(chats.findViewById(R.id.pubList)));
    }

    @Test
    public void emptyRecommendationListHidesTheRecommendedSection() {
        ChatAllHistoryActivity chats = open(new ArrayList<MyGroup>());
        assertEquals(View.GONE, chats.findViewById(R.id.tuijian).getVisibility());
    }
}
