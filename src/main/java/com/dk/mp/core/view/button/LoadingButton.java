/*
 * A horizontal layout inflated from core_button_loading. It starts in the loading state, then
 * either hides itself on success or shows a failure text and becomes enabled.
 */
package com.dk.mp.core.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * 加载按钮：加载中显示进度，失败后显示“加载失败，点击重试”，点击重试
 */
public class LoadingButton extends LinearLayout {

	private View mProgress;
	private TextView mText;

	public LoadingButton(Context context) {
		super(context);
		init(context);
	}

	public LoadingButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		LayoutInflater.from(context).inflate(R.layout.core_button_loading, this, true);
		mProgress = findViewById(R.id.loading);
		mText = (TextView) findViewById(R.id.button);
		// A new button therefore starts disabled, with the progress indicator showing.
		loading();
	}

	/**
	 * 显示加载中，加载中不能点击
	 */
	public void loading() {
		mProgress.setVisibility(View.VISIBLE);
		mText.setText("正在加载...");
		setEnabled(false);
	}

	/**
	 * 加载结束
	 *
	 * @param success true 时隐藏按钮；false 时显示失败，可点击重试
	 */
	public void stopLoading(boolean success) {
		mProgress.setVisibility(View.GONE);
		if (success) {
			// loading() does not restore visibility, so after a success the view stays hidden.
			setVisibility(View.GONE);
		} else {
			mText.setText("加载失败，点击重试");
			// No click handling exists here. A retry runs only through a listener that the caller
			// sets on this view.
			setEnabled(true);
		}
	}
}
