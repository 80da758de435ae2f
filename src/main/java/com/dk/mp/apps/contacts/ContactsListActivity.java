/*
 * Shows the school's department list and leads from it to a department's people or to search.
 * getList loads departments on a worker thread, from ConstactsHttpUtil when the device has a
 * network and from the local ConstactsDBHelper database otherwise. It then posts 0 for an empty
 * result or 1 to bind the list. A broadcast with action "ContactsListActivity" reruns getList, so
 * other screens can make this list reload. The receiver is registered in onCreate and released in
 * onDestroy.
 */
package com.dk.mp.apps.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dk.mp.apps.contacts.adapter.DepartAdapter;
import com.dk.mp.apps.contacts.db.ConstactsDBHelper;
import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 部门列表
 *
 *
 */
public class ContactsListActivity extends MyActivity implements AdapterView.OnItemClickListener {


    /**
     * Written by the loader thread and read by the handler and onItemClick; it holds whatever the
     * latest getList call returned.
     */
    private List<DepartMent> list;
    private Context context = this;
    private DepartAdapter adapter1;
    private ListView listView;
    private ImageButton right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_contacts_group);
        setTitle("校通讯录");
        initViews();
        getList();
        //广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ContactsListActivity");
        registerReceiver(mBroadcastReceiver, myIntentFilter);

        //搜索
        right = (ImageButton) findViewById(R.id.right);
        right.setVisibility(View.VISIBLE);
        setRightButton(R.drawable.icon_query);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs the network, so without one the tap does nothing.
                if (DeviceUtil.checkNet(context)) {
                    Intent intent = new Intent();
                    intent.setClass(ContactsListActivity.this,
                            ContactsSearchActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        listView.setBackgroundResource(R.color.view_bg);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Passes the tapped department's id and name, with type "depart", to the person list,
        // which reads the "id" and "name" extras.
        Intent intent = new Intent(context, ContactsPersonListActivity.class);
        intent.putExtra("id", list.get(position).getIdDepart());
        intent.putExtra("type", "depart");
        intent.putExtra("name", list.get(position).getNameDepart());
        startActivity(intent);
    }

    //获取列表
    private void getList() {
        if (DeviceUtil.checkNet(context)) {
            showProgressDialog(context);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = ConstactsHttpUtil.departList(context);
                    if (list.size() == 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        } else {
            // The offline path opens no progress dialog, but the handler still calls
            // hideProgressDialog on the way out.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = new ConstactsDBHelper(context)
                            .getDepartMentList(context);
                    if (list.size() == 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            getList();
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hides the dialog before either outcome, so the online and offline paths end the same
            // way.
            hideProgressDialog();
            switch (msg.what) {
                case 0:
                    showMessage("没有查询到部门信息");
                    break;
                case 1:
                    // The first load creates the adapter; later loads, such as those triggered by
                    // the broadcast, reuse it and swap in the new list.
                    if (adapter1 == null) {
                        adapter1 = new DepartAdapter(context, list);
                        listView.setAdapter(adapter1);
                    } else {
                        adapter1.setList(list);
                        adapter1.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(mBroadcastReceiver);
    }
}
