/*
 * Pages through full-size children along one axis: onLayout places child i at i times the view's
 * width or height, and paging scrolls this view rather than moving the children. Touches are taken
 * over once travel from the down point passes the touch slop. On release onTouchEvent picks a page
 * from the fling velocity or the nearest page and animates there with mScroller, which
 * computeScroll advances each frame. mCurScreen is the page last snapped to and is what a layout
 * change restores.
 */
package com.dk.mp.splash.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 引导页滑动容器，每个子View占满一屏，手指滑动翻页
 */
public class MyScrollLayout extends ViewGroup {

	/** 快速滑动翻页的速度阈值 **/
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	private float mLastMotion;
	/**
	 * Down coordinate used only to measure total travel against mTouchSlop when deciding to
	 * intercept.
	 */
	private float mDownMotion;
	private int mTouchSlop;
	/** 方向 0:水平 1:垂直 **/
	private int mOrientation = 0;

	public MyScrollLayout(Context context) {
		this(context, null);
	}

	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 设置滑动方向
	 * @param orientation 0:水平 1:垂直
	 */
	public void setmOrientation(int orientation) {
		this.mOrientation = orientation;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets this view's own measure specs, so every child is measured at the
			// page size.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (mOrientation == 0) {
				child.layout(i * width, 0, (i + 1) * width, height);
			} else {
				child.layout(0, i * height, width, (i + 1) * height);
			}
		}
		if (changed) {
			//尺寸变化后停在当前页
			scrollToPage(mCurScreen);
		}
	}

	private int pageSize() {
		return mOrientation == 0 ? getWidth() : getHeight();
	}

	private int scrollPos() {
		return mOrientation == 0 ? getScrollX() : getScrollY();
	}

	private float motionPos(MotionEvent event) {
		return mOrientation == 0 ? event.getX() : event.getY();
	}

	private void scrollToPage(int page) {
		if (mOrientation == 0) {
			scrollTo(page * pageSize(), 0);
		} else {
			scrollTo(0, page * pageSize());
		}
	}

	/**
	 * 滑动到指定页
	 * @param whichScreen
	 */
	public void snapToScreen(int whichScreen) {
		// Clamped to 0..childCount-1, so out-of-range requests stop at the first or last page.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * pageSize() - scrollPos();
		if (mOrientation == 0) {
			// The duration in ms equals the distance in pixels: with width 1080, page 1 and
			// scrollX 700, delta is 380 and the animation takes 380 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		} else {
			mScroller.startScroll(0, getScrollY(), 0, delta, Math.abs(delta));
		}
		mCurScreen = whichScreen;
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotion = motionPos(ev);
			mDownMotion = mLastMotion;
			// Intercepts a down during a running animation so the touch stops it instead of
			// reaching a child.
			return !mScroller.isFinished();
		case MotionEvent.ACTION_MOVE:
			//移动超过阈值时由本控件处理滑动
			return Math.abs(motionPos(ev) - mDownMotion) > mTouchSlop;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float pos = motionPos(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotion = pos;
			break;
		case MotionEvent.ACTION_MOVE:
			// When touches were intercepted, mLastMotion still holds the down point, so the first
			// move here scrolls the whole distance travelled so far.
			int delta = (int) (mLastMotion - pos);
			mLastMotion = pos;
			if (mOrientation == 0) {
				scrollBy(delta, 0);
			} else {
				scrollBy(0, delta);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 1000 gives velocity in pixels per second, the unit SNAP_VELOCITY is compared in;
			// positive means the finger moved right or down.
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocity = mOrientation == 0 ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity();
			// Slow releases fall to the rounding branch: width 1080 and scrollX 700 give (700 +
			// 540) / 1080 = 1, so page 1.
			if (velocity > SNAP_VELOCITY && mCurScreen > 0) {
				//向前翻页
				snapToScreen(mCurScreen - 1);
			} else if (velocity < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				//向后翻页
				snapToScreen(mCurScreen + 1);
			} else {
				//停在最近的一页
				snapToScreen((scrollPos() + pageSize() / 2) / pageSize());
			}
			// The tracker is recycled and nulled after each gesture; the next event obtains a new
			// one.
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		}
		return true;
	}
}
