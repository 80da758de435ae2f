/*
 * Lists one section of a teacher's archive, taken from the INFOS extra, in an XListView with its
 * header and footer hidden. It shows the empty view instead when the section is null or empty.
 * onCreate chooses the message code, and mHandler applies it on the UI thread after onCreate
 * returns.
 */
package com.dk.mp.apps.teacherarchives.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.adapter.PersonInfoAdapter;
import com.dk.mp.apps.teacherarchives.entity.Info;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

/**
 * 教师信息
 *
 */
@SuppressLint("HandlerLeak")
public class PersonInfoActivity extends MyActivity {

    private PersonInfoAdapter pAdapter;
    private List<Info> list;
    private XListView listView;
    private LinearLayout person_nodata;
    private Context context = this;
    /**
     * Code 1 shows the list, creating the adapter on first use and afterwards swapping its list
     * and refreshing. Code 2 hides the list and shows the empty view.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listView.setVisibility(View.VISIBLE);
                    person_nodata.setVisibility(View.GONE);
                    if (pAdapter == null) {
                        pAdapter = new PersonInfoAdapter(list, context);
                        listView.setAdapter(pAdapter);
                    } else {
                        pAdapter.setList(list);
                        pAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    listView.setVisibility(View.GONE);
                    person_nodata.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_person);
        findView();
        // findView must run before this, because the handler uses listView and person_nodata.
        list = (List<Info>) getIntent().getExtras().getSerializable("INFOS");
        if (list != null && list.size() > 0) {
            mHandler.sendEmptyMessage(1);
        } else {
            mHandler.sendEmptyMessage(2);
        }
    }

    public void findView() {
        person_nodata = (LinearLayout) this.findViewById(R.id.person_nodata);
        listView = (XListView) findViewById(R.id.listView);
        listView.hideHeader();
        listView.hideFooter();
    }

}
