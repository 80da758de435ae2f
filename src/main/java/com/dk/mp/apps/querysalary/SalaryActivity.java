/*
 * Shows salary details month by month in a scroll view. With a network connection, getFirstList
 * fetches the opening month through QuerySalaryHttpUtil and sets the month cursor. Each footer
 * pull then moves the cursor back one month and loads it through QuerySalaryManager. Both loads
 * run on worker threads and send message 0, which hands the month, its list and the detail layout
 * to a new SalaryAdapter. The right button opens a month picker and launches SalaryQueryActivity
 * for the chosen month.
 */
package com.dk.mp.apps.querysalary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dk.mp.apps.querysalary.entity.Manager;
import com.dk.mp.apps.querysalary.entity.SalaryType;
import com.dk.mp.apps.querysalary.http.QuerySalaryHttpUtil;
import com.dk.mp.apps.querysalary.manager.QuerySalaryManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.view.listview.PullToRefreshView;
import com.dk.mp.core.view.wheel.WheelMonth;

import java.util.List;

/**
 * 工资查询
 * 
 * 
 */
@SuppressLint("HandlerLeak")
public class SalaryActivity extends MyActivity implements PullToRefreshView.OnFooterRefreshListener {
    private PullToRefreshView mPullToRefreshView;
    LinearLayout detailLayout;
    ScrollView scrollView;
    private List<SalaryType> list;
    /**
     * The month cursor. It starts at the current month in findView, is reset by getFirstList, and
     * moves back one month on each footer pull.
     */
    private String month;
    /**
     * Written on worker threads, and only its list is passed on to the handler.
     */
    private Manager manager;
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 查询到信息
                case 0:
                    // Ends both the first-load dialog and the footer pull indicator, then scrolls
                    // down so the newly built block is in view.
                    hideProgressDialog();
                    mPullToRefreshView.onFooterRefreshComplete();
                    SalaryAdapter salaryAdapter = new SalaryAdapter(SalaryActivity.this);
                    salaryAdapter.setAdapter(month, list, detailLayout);
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
                case 1:
                    getList();
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_salary);
        findView();
        setTitle("工资查询");
        setRightButton(R.drawable.icon_query);
        // right is the button created by setRightButton.
        this.right = (ImageButton) findViewById(R.id.right);
        this.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when a network connection is present.
                if (DeviceUtil.checkNet(SalaryActivity.this)) {
                    final WheelMonth wheelMonth = new WheelMonth(SalaryActivity.this);
                    wheelMonth.show(null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wheelMonth.cancel();
                            // This local month is separate from the cursor field, so picking a
                            // month doesn't change which month the next footer pull loads.
                            String month = wheelMonth.getResult();
                            Intent intent = new Intent(SalaryActivity.this, SalaryQueryActivity.class);
                            intent.putExtra("month", month);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        if (DeviceUtil.checkNet(this)) {
            showProgressDialog(this);
            getFirstList();
        } else {
            // With no connection, nothing is loaded and the pull view is hidden.
            mPullToRefreshView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定布局
     */
    private void findView() {
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        detailLayout = (LinearLayout) findViewById(R.id.detailview);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.hideHeader();
        month = TimeUtils.getNowMonth();
    }

    public void onFooterRefresh(PullToRefreshView view) {
        // Steps back one month from the current cursor and loads that month.
        month = TimeUtils.getMonthBefore(month);
        getList();
    }

    /**
     * 获取当前月份的工资列表
     */
    public void getList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.info("month:" + month);
                manager = QuerySalaryManager.getSalaryList(SalaryActivity.this, month);
                list = manager.getList();
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * 首次加载工资列表
     */
    public void getFirstList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                manager = QuerySalaryHttpUtil.getFirstList(SalaryActivity.this);
                // The cursor is set after the first fetch, so later footer pulls step back from
                // this month.
                month = TimeUtils.getBeforeMonth(0);
                list = manager.getList();
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

}
