/*
 * Loads the finance notice list on a background thread and hands the results to a main-thread
 * handler. With a network connection the list comes from NoticeHttpUtil and is saved through
 * NoticesDBHelper. Without one, it is read from that database. Loading more uses the last notice's
 * load time as the cursor and appends the returned page. Tapping a notice marks it read locally
 * and opens NoticeDetailActivity with its id.
 */
package com.dk.mp.apps.querysalary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.querysalary.db.NoticesDBHelper;
import com.dk.mp.apps.querysalary.entity.Notice;
import com.dk.mp.apps.querysalary.http.NoticeHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

/**
 * 通知列表
 * 
 */
public class FinanceNotice extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private Context context = this;
    private XListView listView;
    private NoticeAdapter adapter;
    private List<Notice> list;
    /**
     * Only ever logged.
     */
    private int index = 0;
    /**
     * Stays -1 until a load-more finishes, then holds the size of the last page fetched. Worker
     * threads write it.
     */
    private int count = -1;
    private boolean refresh = false;

    /**
     * Message 1 means the first list is ready, 2 means a load-more returned nothing, and 3 carries
     * an appended page in msg.obj.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.info("index:" + index);
                    if (adapter != null) {
                        for (Notice n : list) {
                            Logger.info(n.getName());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new NoticeAdapter(context, list);
                        listView.setAdapter(adapter);
                    }
                    // 不到20个通知不显示刷新、下一页按钮
                    if (list.size() < 20) {
                        listView.hideFooter();
                    }
                    onRefresh();
                    break;
                case 2:
                    showMessage(R.string.mnotice);
                    break;
                case 3:
                    // The page is appended here on the main thread rather than in the worker, so
                    // the list only changes where the adapter reads it.
                    list.addAll((List<Notice>) msg.obj);
                    if (adapter == null) {
                        adapter = new NoticeAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }
            // Every message, including unknown ones, ends by hiding the dialog and stopping the
            // list's refresh and load indicators.
            hideProgressDialog();
            stopLoad();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finace_notice);
        setTitle(R.string.fnotice);
        initViews();
        getList();
    }

    /**
     * 绑定页面控件
     */
    private void initViews() {
        listView = (XListView) findViewById(R.id.listViews);
        listView.hideHeader();
        listView.setPullLoadEnable(true);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Needs at least one loaded notice, because the cursor is the load time of the
                // last one.
                String lastTime = list.get(list.size() - 1).getLoadTime();
                List<Notice> temp = NoticeHttpUtil.getNoticeList(context, lastTime);
                NoticesDBHelper helper = new NoticesDBHelper(context);
                // Each fetched page is also cached, so a later offline start can read it back from
                // the database.
                helper.insertNotice(temp);
                count = temp.size();
                if (temp.size() > 0) {
                    handler.obtainMessage(3, temp).sendToTarget();
                } else {
                    // An empty page becomes message 2, which shows a no-more-notices message
                    // instead of changing the list.
                    handler.sendEmptyMessage(2);
                }

            }
        }).start();

    }

    @Override
    public void stopLoad() {
        hideProgressDialog();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (refresh && count != -1) {
            refresh = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is offset by one for the list's header row, so a tap at position 1
        // opens list index 0.
        String idNotice = list.get(position - 1).getId();
        // 设置为已读
        list.get(position - 1).setStatus(0);
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("id", idNotice);
        startActivity(intent);

    }

    @Override
    public void getList() {
        showProgressDialog(this);
        // The network check picks the source: server plus cache, or the cache alone. Either way
        // the result replaces list before message 1 is sent.
        if (DeviceUtil.checkNet(context)) {
            listView.showFooter();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = NoticeHttpUtil.getNoticeList(context, null);
                    NoticesDBHelper helper = new NoticesDBHelper(context);
                    helper.insertNotice(list);
                    handler.sendEmptyMessage(1);
                }
            }).start();

        } else {
            listView.hideFooter();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NoticesDBHelper helper = new NoticesDBHelper(context);
                    list = helper.getNoticeList(context);
                    handler.sendEmptyMessage(1);
                }
            }).start();

        }

    }

    @Override
    public void onResume() {
        super.onRestart();
        // list stays null until the first load finishes. After it does, returning here redraws the
        // rows so a notice marked read shows its new status.
        if (list != null) {
            if (adapter == null) {
                adapter = new NoticeAdapter(context, list);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
