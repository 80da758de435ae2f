/*
 * A vertical LinearLayout that wraps one scrollable content view and adds pull-up-to-load. The
 * header sits above the top behind a negative margin, and the footer sits below the content. Once
 * the content cannot scroll further down, an upward drag past the touch slop is intercepted and
 * scrolls this layout up by half the finger distance. Releasing with the footer fully shown holds
 * it in view, marks a load in progress and calls the listener. onFooterRefreshComplete must be
 * called afterwards, because no new pull is intercepted while a load is in progress.
 */
package com.dk.mp.core.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * 包住一个可滚动控件（如 ScrollView），内容到底后上拉出底部并触发加载
 */
public class PullToRefreshView extends LinearLayout {

	private View mHeaderView;
	private View mFooterView;
	private ImageView mFooterImage;
	private ProgressBar mFooterProgress;
	private TextView mFooterText;
	private View mContentView;
	private int mHeaderHeight;
	private int mFooterHeight;
	private int mTouchSlop;

	private boolean mFooterEnable = true;
	private boolean mFooterRefreshing = false;
	private boolean mPulling = false;
	private float mDownY;
	private int mPull;

	private OnFooterRefreshListener mOnFooterRefreshListener;

	/**
	 * 上拉加载的回调
	 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		// Touch slop is the system distance a finger must move before the gesture counts as a
		// drag.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		float density = getResources().getDisplayMetrics().density;
		mHeaderHeight = (int) (60 * density);
		mFooterHeight = (int) (60 * density);
		// 头部在顶部之上，平时看不到
		mHeaderView = LayoutInflater.from(context).inflate(R.layout.core_refresh_header, this, false);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
		lp.topMargin = -mHeaderHeight;
		// Added in the constructor, before any XML children exist, so the header is child 0 and
		// the first XML child becomes child 1.
		addView(mHeaderView, 0, lp);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Expects exactly one content child declared in XML. The footer is appended after it.
		mContentView = getChildAt(1);
		// 底部在内容之下，上拉时露出
		mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.core_refresh_footer, this, false);
		mFooterImage = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
		mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	/**
	 * 隐藏头部
	 */
	public void hideHeader() {
		mHeaderView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏底部，不再上拉加载
	 */
	public void hideFooter() {
		mFooterEnable = false;
		mFooterView.setVisibility(View.GONE);
	}

	/**
	 * 加载结束，收起底部
	 */
	public void onFooterRefreshComplete() {
		mFooterRefreshing = false;
		setFooterState(false, false);
		// A scroll offset of 0 hides the footer below the content again.
		scrollTo(0, 0);
	}

	private void setFooterState(boolean ready, boolean loading) {
		mFooterImage.setVisibility(loading ? View.GONE : View.VISIBLE);
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (loading) {
			mFooterText.setText("加载中...");
		} else if (ready) {
			mFooterText.setText("松开加载更多");
		} else {
			mFooterText.setText("上拉加载更多");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 内容已到底部又向上拉
			if (mFooterEnable && !mFooterRefreshing && mDownY - ev.getY() > mTouchSlop
					&& !mContentView.canScrollVertically(1)) {
				// From here on, the gesture's events go to onTouchEvent. Resetting mDownY makes
				// the pull distance start at 0.
				mPulling = true;
				mDownY = ev.getY();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mPulling) {
			// The event is consumed even without an active pull, since it only arrives here when
			// no child took it.
			return true;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Half the upward finger travel. A downward drag clamps to 0.
			mPull = Math.max(0, (int) ((mDownY - ev.getY()) / 2));
			scrollTo(0, mPull);
			// Example: at density 2 the footer is 120 px, so 240 px of finger travel gives 120 and
			// shows the release text.
			setFooterState(mPull >= mFooterHeight, false);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mPulling = false;
			if (mPull >= mFooterHeight) {
				mFooterRefreshing = true;
				// Stops exactly at the footer height, so the footer stays fully visible during the
				// load.
				scrollTo(0, mFooterHeight);
				setFooterState(false, true);
				if (mOnFooterRefreshListener != null) {
					mOnFooterRefreshListener.onFooterRefresh(this);
				}
			} else {
				scrollTo(0, 0);
			}
			// Cleared so that a later release with no movement does not reuse an old distance.
			mPull = 0;
			break;
		}
		return true;
	}
}
