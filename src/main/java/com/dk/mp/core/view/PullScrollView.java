/*
 * A ScrollView that, while scrolled to the top, turns a downward drag into a damped translation of
 * its child. An optional header follows at half that distance. On release both snap back, and
 * onTurn fires if the damped offset was more than 80 dp.
 */
package com.dk.mp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 在顶部下拉时头部图片跟着下移，松开后回弹；拉得足够远时回调 onTurn
 */
public class PullScrollView extends ScrollView {

	/** 下拉距离的阻尼 */
	private static final float SCROLL_RATIO = 0.5f;

	private View mHeader;
	private OnTurnListener mOnTurnListener;
	private float mStartY;
	private boolean mPulling = false;
	private float mOffset;
	private int mTurnDistance;

	/**
	 * 下拉到位的回调
	 */
	public interface OnTurnListener {
		void onTurn();
	}

	public PullScrollView(Context context) {
		super(context);
		init(context);
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Example: at density 2 the threshold is 160 px.
		mTurnDistance = (int) (80 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * 设置跟随下拉移动的头部
	 */
	public void setHeader(View view) {
		mHeader = view;
	}

	public void setOnTurnListener(OnTurnListener turnListener) {
		mOnTurnListener = turnListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A pull starts only at scroll position 0 with the finger moving down. Once started,
			// it continues even if the finger moves back up.
			if (getScrollY() == 0 && (mPulling || ev.getY() > mStartY)) {
				if (!mPulling) {
					mPulling = true;
					// Restarting from the current point makes the offset start at 0 instead of
					// jumping.
					mStartY = ev.getY();
				}
				// Example: a 400 px drag gives an offset of 200, which is past a 160 px threshold.
				// Upward drags clamp to 0.
				mOffset = Math.max(0, (ev.getY() - mStartY) * SCROLL_RATIO);
				moveTo(mOffset);
				return true;
			}
			// Keeps the start point current during normal scrolling, so a later pull is measured
			// from where it begins.
			mStartY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling) {
				mPulling = false;
				boolean turn = mOffset > mTurnDistance;
				mOffset = 0;
				moveTo(0);
				if (turn && mOnTurnListener != null) {
					mOnTurnListener.onTurn();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void moveTo(float offset) {
		if (getChildCount() > 0) {
			getChildAt(0).setTranslationY(offset);
		}
		if (mHeader != null) {
			mHeader.setTranslationY(offset / 2);
		}
	}
}
