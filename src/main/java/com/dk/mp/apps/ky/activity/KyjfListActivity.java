/*
 * A paged list of Kyjf records for the int extra type. showData loads pageNo on a worker thread
 * through HttpUtil.getKyjfList and sends handler what 0 (rows) or 1 (none). onRefresh reloads page
 * 1 and replaces the list, and onLoadMore requests the next page and appends it on the main
 * thread. On what 0, handler creates or updates the KyjfAdapter, hides the footer on the last page
 * and ends the list's loading indicators.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dk.mp.apps.ky.adapter.KyjfAdapter;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.ky.http.HttpUtil;
import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

/**
 * 项目经费
 */
public class KyjfListActivity extends MyActivity implements XListView.IXListViewListener {
    /**
     * Defaults to 1 when the intent has no "type" extra.
     */
    private int type;
    private List<Kyjf> list;
    private KyjfAdapter kAdapter;
    /**
     * Total page count from the last showData or onRefresh, used to stop load-more and to hide the
     * footer.
     */
    private long countPage;
    /**
     * The 1-based page last requested. onRefresh resets it and onLoadMore increments it.
     */
    private int pageNo = 1;
    private XListView listview;
    private LinearLayout person_nodata;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyjf_list);
        setTitle("经费查询");
        context = this;
        type = getIntent().getIntExtra("type", 1);
        person_nodata = (LinearLayout) findViewById(R.id.person_nodata);
        listview = (XListView) findViewById(R.id.listView);
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(this);
        showData();
    }

    private void showData() {
        if (DeviceUtil.checkNet(this)) {
            showProgressDialog(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PageMsg page = HttpUtil.getKyjfList(context, pageNo, type);
                    countPage = page.getTotalPages();
                    list = page.getList();
                    // A null list is treated like an empty one and shows the no-data layout.
                    if (list != null && list.size() > 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    listview.setVisibility(View.VISIBLE);
                    person_nodata.setVisibility(View.GONE);
                    if (kAdapter == null) {
                        kAdapter = new KyjfAdapter(context, list);
                        listview.setAdapter(kAdapter);
                    } else {
                        kAdapter.setList(list);
                        kAdapter.notifyDataSetChanged();
                    }
                    // For example, with countPage 2, the first load-more sets pageNo to 2 and the
                    // footer disappears.
                    if (pageNo == countPage) {
                        listview.hideFooter();
                    }
                    listview.stopLoadMore();
                    listview.stopRefresh();
                    // The progress dialog from showData is closed on both paths. For refresh and
                    // load-more, which open no dialog, closing it here has no visible effect.
                    hideProgressDialog();
                    break;
                case 1:
                    hideProgressDialog();
                    listview.setVisibility(View.GONE);
                    person_nodata.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    @Override
    public void onRefresh() {
        if (DeviceUtil.checkNet(this)) {
            // Refresh starts again from page 1 and replaces both list and countPage. It always
            // sends what 0, so an empty result leaves an empty list visible rather than the
            // no-data layout.
            pageNo = 1;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PageMsg page = HttpUtil.getKyjfList(context, pageNo, type);
                    countPage = page.getTotalPages();
                    list = page.getList();
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
    }


    @Override
    public void onLoadMore() {
        if (DeviceUtil.checkNet(this) && pageNo <= countPage) {
            // The increment happens before the thread starts, so the worker fetches the page after
            // the one shown.
            pageNo++;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PageMsg page = HttpUtil.getKyjfList(context, pageNo, type);
                    final List<Kyjf> more = page.getList();
                    // The page is fetched off the main thread, but the append is posted back to it
                    // so the adapter's list changes only on the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            list.addAll(more);
                            handler.sendEmptyMessage(0);
                        }
                    });
                }
            }).start();
        }
    }


    @Override
    public void stopLoad() {

    }

    @Override
    public void getList() {
    }
}
