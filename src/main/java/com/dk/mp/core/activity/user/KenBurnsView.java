/*
 * Stacks two full-size, center-cropped ImageViews and cross-fades between them on a fixed cycle
 * while the view is attached to a window. Attaching posts a runnable that reposts itself. Each run
 * fades the hidden image in and the shown one out, then flips mActiveIndex. Detaching removes the
 * pending runnable, which stops the loop.
 */
package com.dk.mp.core.activity.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 头部背景图：两张图片轮流淡入淡出
 */
public class KenBurnsView extends FrameLayout {

	/** 每张图片停留的时间 */
	private static final int SWAP_DELAY = 5000;
	/**
	 * Fade length in ms. Against the 5000 ms cycle, each image stays fully shown for about four
	 * seconds.
	 */
	private static final int FADE_DURATION = 1000;

	private ImageView[] mImageViews;
	private int mActiveIndex = 0;

	private Runnable mSwapImageRunnable = new Runnable() {
		@Override
		public void run() {
			swapImage();
			postDelayed(mSwapImageRunnable, SWAP_DELAY);
		}
	};

	public KenBurnsView(Context context) {
		super(context);
		init(context);
	}

	public KenBurnsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public KenBurnsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mImageViews = new ImageView[2];
		for (int i = 0; i < mImageViews.length; i++) {
			mImageViews[i] = new ImageView(context);
			mImageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(mImageViews[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// Only the first image starts visible, so the initial mActiveIndex of 0 matches what is on
		// screen.
		mImageViews[1].setAlpha(0f);
	}

	/**
	 * 设置两张轮流显示的图片
	 */
	public void setResourceIds(int resourceId1, int resourceId2) {
		mImageViews[0].setImageResource(resourceId1);
		mImageViews[1].setImageResource(resourceId2);
	}

	private void swapImage() {
		// With exactly two views, 1 - index toggles 0 to 1 and 1 to 0.
		int inactiveIndex = 1 - mActiveIndex;
		mImageViews[inactiveIndex].animate().alpha(1f).setDuration(FADE_DURATION);
		mImageViews[mActiveIndex].animate().alpha(0f).setDuration(FADE_DURATION);
		mActiveIndex = inactiveIndex;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(mSwapImageRunnable, SWAP_DELAY);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(mSwapImageRunnable);
	}
}
