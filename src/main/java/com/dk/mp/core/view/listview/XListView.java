/*
 * A ListView with a pull-down header for refresh and a footer for load-more. It drives both from
 * its own touch handling and by acting as its own scroll listener. Dragging down at the top grows
 * the header's height: a release past 60 dp holds it at that height and calls onRefresh, while a
 * shorter pull collapses it. The footer stays hidden until setPullLoadEnable(true), and then
 * starts a load when tapped or when scrolling stops with the footer as the last visible item.
 * Callers end each operation with stopRefresh or stopLoadMore, and another of the same kind cannot
 * start before that.
 */
package com.dk.mp.core.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * 下拉刷新、点击或滑到底部加载更多的列表。
 * 列表总有一个头部（隐藏时高度为0），所以条目的 position 比数据下标大1。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉距离与头部高度的比例 */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListViewListener;

	// 头部
	private View mHeaderContent;
	private TextView mHeaderHint;
	private ImageView mHeaderArrow;
	private ProgressBar mHeaderProgress;
	/**
	 * In pixels, both the refresh threshold and the height at which the header is held during a
	 * refresh.
	 */
	private int mHeaderHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	// 底部
	private View mFooterContent;
	private TextView mFooterHint;
	private View mFooterProgress;
	private View mFooterProgressTxt;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;

	/**
	 * -1 means no pointer position has been recorded yet. It is reset after each gesture.
	 */
	private float mLastY = -1;

	/**
	 * 刷新、加载更多的回调
	 */
	public interface IXListViewListener {
		/** 下拉刷新 */
		void onRefresh();

		/** 加载更多 */
		void onLoadMore();

		/** 结束刷新和加载 */
		void stopLoad();

		/** 加载列表 */
		void getList();
	}

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// super is called directly because this class is the scroll listener. A later call to
		// setOnScrollListener replaces it and stops load-more on scroll.
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);

		View header = inflater.inflate(R.layout.core_xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderArrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
		// The header is not selectable and is always present, even when collapsed, which shifts
		// every item position by one.
		addHeaderView(header, null, false);
		setHeaderDividersEnabled(false);

		View footer = inflater.inflate(R.layout.core_xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterProgressTxt = footer.findViewById(R.id.xlistview_footer_progressbarTxt);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Load-more starts off, matching mEnablePullLoad being false.
		mFooterContent.setVisibility(View.GONE);
		addFooterView(footer, null, false);
		setFooterDividersEnabled(false);
	}

	/**
	 * 设置回调
	 */
	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/**
	 * 启用/关闭加载更多
	 */
	public void setPullLoadEnable(boolean enable) {
		if (enable) {
			showFooter();
		} else {
			hideFooter();
		}
	}

	/**
	 * 隐藏头部，不再下拉刷新
	 */
	public void hideHeader() {
		mEnablePullRefresh = false;
		setHeaderHeight(0);
	}

	/**
	 * 隐藏加载更多
	 */
	public void hideFooter() {
		mEnablePullLoad = false;
		mFooterContent.setVisibility(View.GONE);
	}

	/**
	 * 显示加载更多
	 */
	public void showFooter() {
		mEnablePullLoad = true;
		// Clears any unfinished load so the footer shows its idle hint.
		mPullLoading = false;
		setFooterLoading(false);
		mFooterContent.setVisibility(View.VISIBLE);
	}

	/**
	 * 结束刷新
	 */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderHeight(0);
			setHeaderState(false, false);
		}
	}

	/**
	 * 结束加载更多
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			setFooterLoading(false);
		}
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		setFooterLoading(true);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void setFooterLoading(boolean loading) {
		mFooterHint.setVisibility(loading ? View.GONE : View.VISIBLE);
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		mFooterProgressTxt.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	private int getHeaderHeight() {
		// Reads the current height from the header content's layout params, which setHeaderHeight
		// keeps up to date.
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// Negative heights from upward drags clamp to 0.
		lp.height = Math.max(0, height);
		mHeaderContent.setLayoutParams(lp);
	}

	/**
	 * 头部文字和图标：ready 为松开即可刷新，loading 为正在刷新
	 */
	private void setHeaderState(boolean ready, boolean loading) {
		if (loading) {
			mHeaderArrow.setVisibility(View.INVISIBLE);
			mHeaderProgress.setVisibility(View.VISIBLE);
			mHeaderHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			mHeaderArrow.setVisibility(View.VISIBLE);
			mHeaderArrow.setImageResource(ready ? R.drawable.ic_pulltorefresh_arrow_up : R.drawable.ic_pulltorefresh_arrow);
			mHeaderProgress.setVisibility(View.INVISIBLE);
			mHeaderHint.setText(ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN never reached this method.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Movement since the previous event, measured in screen coordinates.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header grows while the first row is showing and the finger moves down. Once it
			// is partly open, it keeps following the finger even when the finger moves back up.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// 在顶部下拉，拉出头部
				setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
				// Example: the header grows by deltaY / 1.8, so 90 px of finger travel adds 50 px.
				// At density 3 the 180 px threshold needs 324 px of travel.
				setHeaderState(getHeaderHeight() > mHeaderHeight, false);
				// Keeps the list on its first row so it does not scroll while the header grows.
				setSelection(0);
				return true;
			}
			break;
		// ACTION_UP, ACTION_CANCEL and every other action count as the end of a drag.
		default:
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
				if (getHeaderHeight() > mHeaderHeight) {
					// Only a release above the threshold starts a refresh, and the header then
					// stays at exactly mHeaderHeight.
					mPullRefreshing = true;
					setHeaderHeight(mHeaderHeight);
					setHeaderState(false, true);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		// ListView still gets every event for normal scrolling and clicks, except moves consumed
		// by the pull.
		return super.onTouchEvent(ev);
	}

	/**
	 * getCount includes the header and footer, so the last position is the footer. startLoadMore
	 * ignores the call when load-more is off or already running.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑到底部停下时加载更多
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
