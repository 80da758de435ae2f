/*
 * Lists the people of one department, passed in the "id" and "name" extras, and links each person
 * to their detail screen, to batch export and to group messaging. getList fetches the people on a
 * worker thread, over HTTP when online and from the local database otherwise. It posts 0 when
 * people were found or 1 when none were. On 0 the handler binds PersonAdapter, shows the message
 * bar and builds the comma-joined user id string that the message screen needs. On 1 it hides both
 * the bar and the list and shows an empty-state view.
 */
package com.dk.mp.apps.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dk.mp.apps.contacts.adapter.PersonAdapter;
import com.dk.mp.apps.contacts.db.ConstactsDBHelper;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.apps.push.PushMainActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 学校部门人员列表
 *
 */
public class ContactsPersonListActivity extends MyActivity {

    private String departId;
    private String name;
    private List<Person> list;
    private Context context = this;
    private ListView listView;
    private PersonAdapter adapter;
    private LinearLayout msg_group;
    private ImageButton right;
    /**
     * Comma-separated idUser values of the loaded people, filled by the handler and sent to
     * PushMainActivity; it stays empty until a non-empty list arrives.
     */
    private String persons = "";

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    msg_group.setVisibility(View.VISIBLE);

                    // Appends a comma after every id but the last, using a counter against
                    // list.size(); e.g. ids a, b, c give "a,b,c", and a single id gives "a".
                    int i = 0;
                    for (Person p : list) {
                        i++;
                        if (i == list.size()) {
                            persons += p.getIdUser();
                        } else {
                            persons += p.getIdUser() + ",";
                        }
                    }
                    if (adapter == null) {
                        adapter = new PersonAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    msg_group.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    failView("这里一个人也没有", R.drawable.contacts_noperson);
                    break;
            }
            // Runs after either branch and closes the dialog opened at the start of getList.
            hideProgressDialog();
        }

        ;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_contacts_listview);
        departId = this.getIntent().getStringExtra("id");
        name = this.getIntent().getStringExtra("name");
        setTitle(name);
        initViews();
        getList();
        //数据批量导入
        setRightButton(R.drawable.contacts_move_to_phone);
    }

    private void initViews() {
        right = (ImageButton) findViewById(R.id.right);
        msg_group = (LinearLayout) findViewById(R.id.msg_group);
        listView = (ListView) findViewById(R.id.listView);
        listView.setBackgroundResource(R.color.view_bg);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The detail screen gets the department id and name as well as the tapped person's
                // idUser, taken by position from the current list.
                Intent intent = new Intent(context, ContactsUserActivity.class);
                intent.putExtra("id", departId);
                intent.putExtra("name", name);
                intent.putExtra("idUser", list.get(arg2).getIdUser());
                startActivity(intent);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BatchActivity reads the department id from "id" and loads that department's
                // people itself.
                Intent intent = new Intent(context, BatchActivity.class);
                intent.putExtra("", "daochu");
                intent.putExtra("id", departId);
                startActivity(intent);

            }
        });
        msg_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg_group becomes visible only after a non-empty load, so by the time it can be
                // tapped persons already holds every loaded id.
                Intent intent = new Intent(context, PushMainActivity.class);
                intent.putExtra("msgTitle", "发送消息");
                intent.putExtra("persons", persons);
                startActivity(intent);
            }
        });
    }

    private void getList() {
        // Shown for both data sources and closed only by the handler.
        showProgressDialog(context);
        if (DeviceUtil.checkNet(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = ConstactsHttpUtil.userList(context, departId);
                    if (list.size() > 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = new ConstactsDBHelper(context)
                            .getPersonListByDepart(context, departId);
                    if (list.size() > 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        }
    }
}
