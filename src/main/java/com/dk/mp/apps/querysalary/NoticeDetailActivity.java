/*
 * Shows one notice whose id arrives in the "id" extra. getDetail fetches it on a worker thread,
 * reports it as read, and signals the handler. Message 1 fills and shows the scroll view and hides
 * the retry button. Message 3 hides the content and stops the button's loading state, and tapping
 * the button runs getDetail again.
 */
package com.dk.mp.apps.querysalary;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dk.mp.apps.querysalary.entity.Notice;
import com.dk.mp.apps.querysalary.manager.NoticeManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.button.LoadingButton;
import com.dk.mp.core.view.textview.DetailView;

/**
 * 通知详细
 * 
 * 
 */
public class NoticeDetailActivity extends MyActivity implements View.OnClickListener {

    private Context context = this;
    private Notice notice;
    private TextView name, time;
    private DetailView content;
    private String noticeId;
    private ImageButton right;
    private LoadingButton refreshButton;
    private ScrollView scrollView;

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 显示内容
                case 1:
                    setContent();
                    scrollView.setVisibility(View.VISIBLE);
                    refreshButton.setVisibility(View.GONE);
                    break;
                // 没查询到通知内容
                case 3:
                    scrollView.setVisibility(View.GONE);
                    refreshButton.stopLoading(false);
                    break;

                default:
                    break;
            }
            // Both outcomes hide the progress dialog. It is only shown before the first request,
            // not on retries.
            hideProgressDialog();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_news_detail);
        setTitle(R.string.fnotice_detail);
        findView();
        noticeId = getIntent().getStringExtra("id");
        showProgressDialog(this);
        getDetail(noticeId);
    }

    /**
     * 获取控件
     */
    private void findView() {
        refreshButton = (LoadingButton) findViewById(R.id.refreshButton);
        scrollView = (ScrollView) findViewById(R.id.view);
        ImageView imglist = (ImageView) findViewById(R.id.imglist);
        imglist.setVisibility(View.GONE);
        name = (TextView) findViewById(R.id.name);
        time = (TextView) findViewById(R.id.time);
        content = (DetailView) findViewById(R.id.content);
        refreshButton.setOnClickListener(this);
    }

    /**
     * 获取通知内容
     */
    public void getDetail(final String id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                notice = NoticeManager.getDetail(NoticeDetailActivity.this, id);
                // 请求已读通知
                NoticeManager.saveRead(NoticeDetailActivity.this, id);
                // notice is written on the worker thread and read by setContent only after the
                // message reaches the main thread.
                if (notice != null) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * 显示通知内容
     */
    private void setContent() {
        if (notice != null) {
            name.setText(notice.getName());
            // The time line is filled and made visible only when a publish time exists. Otherwise
            // it keeps its layout visibility.
            if (StringUtils.isNotEmpty(notice.getPublishTime())) {
                time.setText(StringUtils.checkEmpty(notice.getPublishTime()) + " " + notice.getAuthor());
                time.setVisibility(View.VISIBLE);
            }
            content.setText(notice.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        // The loading state lasts until message 3 stops it or message 1 hides the button.
        refreshButton.loading();
        getDetail(noticeId);
    }

}
