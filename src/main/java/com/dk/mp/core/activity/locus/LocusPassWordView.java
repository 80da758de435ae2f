/*
 * Draws a 3x3 gesture-lock grid and records the dots the finger passes over, in order. A
 * touch-down clears the old pattern, each move adds any new dot under the finger, and lifting the
 * finger reports the sequence to the listener as comma-separated indexes. The static helpers read
 * and write the saved pattern in shared preferences under one key, and isPasswordEmpty treats a
 * missing value and an empty one the same way.
 */
package com.dk.mp.core.activity.locus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。点按 0-8 号点（从左到右、从上到下），抬起手指时把经过的点以 "0,1,2,5" 的形式回调
 */
public class LocusPassWordView extends View {

	/** 手势密码在 SharedPreferences 中的键 */
	private static final String KEY_PASSWORD = "lock_password";

	/**
	 * Dots in the order they were hit; each index 0-8 appears at most once, because addPoint skips
	 * repeats.
	 */
	private List<Integer> mSelected = new ArrayList<Integer>();
	private float mMoveX;
	private float mMoveY;
	/**
	 * True between touch-down and lift, while onDraw also draws a trailing line from the last dot
	 * to the finger at mMoveX and mMoveY.
	 */
	private boolean mMoving = false;

	private Paint mNormalPaint;
	private Paint mSelectedPaint;
	private Paint mLinePaint;

	private OnCompleteListener mCompleteListener;

	/**
	 * 绘制完成的回调
	 */
	public interface OnCompleteListener {
		void onComplete(String password);
	}

	public LocusPassWordView(Context context) {
		super(context);
		init();
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LocusPassWordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		float density = getResources().getDisplayMetrics().density;
		mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mNormalPaint.setStyle(Paint.Style.STROKE);
		mNormalPaint.setStrokeWidth(2 * density);
		mNormalPaint.setColor(0xFF9E9E9E);
		mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mSelectedPaint.setStyle(Paint.Style.FILL);
		mSelectedPaint.setColor(0xFF2A7FD4);
		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mLinePaint.setStrokeWidth(4 * density);
		mLinePaint.setColor(0xAA2A7FD4);
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		mCompleteListener = listener;
	}

	/**
	 * 格子边长：九宫格是宽高中较小者的正方形，居中
	 */
	private float cellSize() {
		// For example, a 300x400 view gives a cell size of 100, so the grid is a 300x300 square.
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int index) {
		float cell = cellSize();
		// The leftover width is split evenly to centre the grid, and index % 3 picks the column.
		// With a 300x400 view, dot 4 is at x = 0 + 100 * 1.5 = 150; in centerY, index / 3 picks
		// the row, so the same dot has y = (400 - 300) / 2 + 150 = 200.
		return (getWidth() - cell * 3) / 2 + cell * (index % 3 + 0.5f);
	}

	private float centerY(int index) {
		float cell = cellSize();
		return (getHeight() - cell * 3) / 2 + cell * (index / 3 + 0.5f);
	}

	/**
	 * 触点所在的点，没有则为 -1
	 */
	private int pointAt(float x, float y) {
		// The hit radius is 0.35 of a cell, a little larger than the drawn circle at 0.3, so a
		// touch just outside the ring still counts. With 100-pixel cells, a touch within 35 pixels
		// of a centre selects that dot.
		float radius = cellSize() * 0.35f;
		for (int i = 0; i < 9; i++) {
			float dx = x - centerX(i);
			float dy = y - centerY(i);
			if (dx * dx + dy * dy <= radius * radius) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Lines are drawn first so the circles are painted over them. Selected dots also get a
		// filled centre at half the ring's radius.
		float radius = cellSize() * 0.3f;
		for (int i = 1; i < mSelected.size(); i++) {
			int a = mSelected.get(i - 1);
			int b = mSelected.get(i);
			canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), mLinePaint);
		}
		// The trailing line is only drawn while the finger is down and after at least one dot has
		// been hit.
		if (mMoving && mSelected.size() > 0) {
			int last = mSelected.get(mSelected.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), mMoveX, mMoveY, mLinePaint);
		}
		for (int i = 0; i < 9; i++) {
			canvas.drawCircle(centerX(i), centerY(i), radius, mNormalPaint);
			if (mSelected.contains(i)) {
				canvas.drawCircle(centerX(i), centerY(i), radius / 2, mSelectedPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch always starts a fresh pattern, so the old one is dropped even if nothing
			// new is hit.
			mSelected.clear();
			mMoving = true;
			addPoint(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			addPoint(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			mMoving = false;
			// The lift point is added before reporting, so a dot reached only on the last event
			// still counts. An empty pattern is not reported.
			addPoint(event.getX(), event.getY());
			invalidate();
			// For example, dots hit in the order 0, 1, 2, 5 are reported as "0,1,2,5".
			if (mSelected.size() > 0 && mCompleteListener != null) {
				mCompleteListener.onComplete(toPassword(mSelected));
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			mMoving = false;
			mSelected.clear();
			break;
		}
		invalidate();
		return true;
	}

	private void addPoint(float x, float y) {
		mMoveX = x;
		mMoveY = y;
		int p = pointAt(x, y);
		// Touches outside every dot, and dots already in the pattern, change only the trailing
		// line's end point.
		if (p >= 0 && !mSelected.contains(p)) {
			mSelected.add(p);
		}
	}

	/**
	 * Joins the indexes with commas and no spaces; an empty list gives "".
	 */
	private static String toPassword(List<Integer> points) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < points.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(points.get(i));
		}
		return sb.toString();
	}

	/**
	 * 清除已绘制的图案
	 */
	public void clearPassword() {
		mSelected.clear();
		mMoving = false;
		invalidate();
	}

	/**
	 * 已保存的手势密码
	 */
	public String getPassword() {
		String password = new CoreSharedPreferencesHelper(getContext()).getValue(KEY_PASSWORD);
		// A missing saved value comes back as "", so callers can compare the result without a null
		// check.
		return password == null ? "" : password;
	}

	/**
	 * 清除保存的手势密码
	 */
	public static void clearPassword(Context context) {
		new CoreSharedPreferencesHelper(context).setValue(KEY_PASSWORD, null);
	}

	/**
	 * 保存手势密码
	 */
	public static void setPassword(Context context, String password) {
		new CoreSharedPreferencesHelper(context).setValue(KEY_PASSWORD, password);
	}

	/**
	 * 是否未设置手势密码
	 */
	public static boolean isPasswordEmpty(Context context) {
		String password = new CoreSharedPreferencesHelper(context).getValue(KEY_PASSWORD);
		// Both a missing value and an empty string count as no pattern saved.
		return password == null || password.length() == 0;
	}
}
