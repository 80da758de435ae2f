/*
 * Searches by keyword and pages through the results. Pressing the keyboard's search action with
 * text entered calls showData, which fetches page 1 on a worker thread through HttpUtil.query and
 * sends handler what 0 (rows found) or 1 (none). handler runs on the main thread: it creates or
 * refreshes the KycgAdapter, switches between the list and the no-data layout, and closes the
 * progress dialog. onLoadMore fetches the next page, appends it to the shared list on the main
 * thread, then reuses what 0. The type extra sets the hint and the detail title, and it is passed
 * to every query and detail URL.
 */
package com.dk.mp.apps.ky.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.ky.adapter.KycgAdapter;
import com.dk.mp.apps.ky.entity.Kycg;
import com.dk.mp.apps.ky.http.HttpUtil;
import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

/**
 * 科研查询
 */
@SuppressLint("NewApi")
public class KycgQueryActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private TextView  cancel;//取消
    private EditText key;//输入框
    private List<Kycg> list;
    private XListView listview;
    private KycgAdapter kycgAdapter;
    private LinearLayout person_nodata;
    /**
     * Total page count from the last first-page query. onLoadMore stops requesting once pageNo
     * passes it, and the footer is hidden when pageNo equals it.
     */
    private long countPage;
    private Context context;
    /**
     * The 1-based page last requested. Each new search resets it to 1, and each load-more
     * increments it before requesting.
     */
    private int pageNo = 1;
    private String type;//查询类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kycg_query);
        context = this;
        setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        key = (EditText) findViewById(R.id.key);
        cancel = (TextView) findViewById(R.id.cancel);
        person_nodata = (LinearLayout) findViewById(R.id.person_nodata);
        listview = (XListView) findViewById(R.id.listView);
        // Only pull-up loading is offered; the pull-down header is hidden on the next line.
        listview.setPullLoadEnable(true);
        listview.hideHeader();
        listview.setOnItemClickListener(this);
        listview.setXListViewListener(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                finish();
            }
        });
        // "lunwen".equals is null-safe, so a missing type extra falls through to the other hint.
        if ("lunwen".equals(type)) {
            key.setHint("搜索论文名");
        } else {
            key.setHint("搜索成果名");
        }
        key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (returns true) whether or not text was entered.
                // Other actions return false, so the default editor handling still runs.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (key.getText().length() > 0) {
                        ((InputMethodManager) key.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        showData();
                    } else
                        showMessage("请输入查询关键字");
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void showData() {
        if (DeviceUtil.checkNet(this)) {
            showProgressDialog(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each new search restarts at page 1, so its results replace the earlier list
                    // instead of extending it.
                    pageNo = 1;
                    PageMsg page = HttpUtil.query(context, pageNo, key.getText().toString(), type);
                    countPage = page.getTotalPages();
                    list = page.getList();
                    if (list.size() > 0) handler.sendEmptyMessage(0);
                    else handler.sendEmptyMessage(1);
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
                    if (kycgAdapter == null) {
                        // The third argument is true only for a non-empty type. For example,
                        // "lunwen" gives true, while null or "" gives false.
                        kycgAdapter = new KycgAdapter(context, list, type != null && !type.equals("") ? true : false);
                        listview.setAdapter(kycgAdapter);
                    } else {
                        // Later deliveries, both new searches and appended pages, reuse the
                        // existing adapter.
                        kycgAdapter.setList(list);
                        kycgAdapter.notifyDataSetChanged();
                    }
                    // For example, with countPage 3, the second load-more brings pageNo to 3 and
                    // the footer is hidden. The int pageNo is widened to long for the comparison.
                    if (pageNo == countPage) listview.hideFooter();
                    listview.stopLoadMore();
                    listview.stopRefresh();
                    break;
                case 1:
                    listview.setVisibility(View.GONE);
                    person_nodata.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after both outcomes, so the dialog opened by showData is always closed.
            hideProgressDialog();
        }
    };


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (DeviceUtil.checkNet(this) && pageNo <= countPage) {
            // The increment happens before the thread starts, so the worker requests the page
            // after the one already shown.
            pageNo++;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final PageMsg page = HttpUtil.query(context, pageNo, key.getText().toString(), type);
                    // The append is posted to the main thread, so the list the adapter displays
                    // changes only there, just before what 0 refreshes it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            list.addAll(page.getList());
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

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The detail URL combines rootUrl, the tapped item's id and the current type.
        Intent intent = new Intent(context, KyWebActivity.class);
        intent.putExtra("title", "lunwen".equals(type) ? "论文查询" : "成果查询");
        // position is offset by one for the list header
        intent.putExtra("url", getString(R.string.rootUrl) + "apps/ky/base?id=" + kycgAdapter.getItem(position - 1).getId() + "&type=" + type);
        startActivity(intent);
    }
}
