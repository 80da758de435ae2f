/*
 * Draws a vertical wheel of numbers taken from a NumericWheelAdapter, with the selected item
 * centered on a tinted band. Touch input changes currentItem through setCurrentItem, which wraps
 * or clamps the index and notifies the listener, while offset holds the part of a drag that is
 * smaller than one item, so the items follow the finger. setAdapter must be called before
 * setCurrentItem, which reads the item count.
 */
package com.dk.mp.core.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滚轮选择控件：竖直方向，当前项在中间；上下拖动或点击中间上下的项来切换
 */
public class WheelView extends View {

	/** 可见项数 */
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter adapter;
	private String label;
	private boolean cyclic = false;
	private int currentItem = 0;
	private OnWheelChangedListener changedListener;

	private Paint itemPaint;
	private Paint currentPaint;
	private Paint bandPaint;
	private int itemHeight;
	private int touchSlop;
	private float lastY;
	private float downY;
	private boolean dragged;
	/** 拖动中未满一项的偏移 */
	private float offset;

	/**
	 * 当前项改变的监听
	 */
	public interface OnWheelChangedListener {
		void onChanged(WheelView wheel, int oldValue, int newValue);
	}

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(0xFF888888);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(0xFF000000);
		currentPaint.setFakeBoldText(true);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		bandPaint = new Paint();
		bandPaint.setColor(0x332A7FD4);
		// Each row is twice the text size high, and the measured height is five rows.
		itemHeight = (int) (textSize * 2);
		// Movement below the platform's touch slop counts as a tap, not a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	/**
	 * 当前项后显示的单位，如 "时"
	 */
	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	/**
	 * 是否循环滚动
	 */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		this.changedListener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Wraps negative values too, e.g. -1 with 12 items becomes 11, and 12 becomes 0.
			index = ((index % count) + count) % count;
		} else {
			// A non-cyclic wheel clamps to the first or last item.
			index = Math.max(0, Math.min(index, count - 1));
		}
		// The listener fires only when the index really changes; invalidate runs in every case, so
		// a new adapter is redrawn.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			if (changedListener != null) {
				changedListener.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The default width is twice the width of "0000" in the current-item font, leaving room
		// for the label.
		int width = (int) (currentPaint.measureText("0000") * 2);
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);
		int count = adapter.getItemsCount();
		// Half of ascent plus descent shifts the baseline so the text is centered on y.
		float textOffset = -(currentPaint.ascent() + currentPaint.descent()) / 2;
		// With 5 visible items this draws offsets -3 to 3, one extra row on each side, so rows
		// sliding in during a drag are already drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight + offset;
			String text = adapter.getItem(index);
			if (i == 0) {
				canvas.drawText(text, centerX, y + textOffset, currentPaint);
				if (label != null) {
					// The label is placed just right of the centered current text, separated by 4
					// px.
					float x = centerX + currentPaint.measureText(text) / 2 + currentPaint.measureText(label) / 2 + 4;
					canvas.drawText(label, x, y + textOffset, currentPaint);
				}
			} else {
				canvas.drawText(text, centerX, y + textOffset, itemPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			// Touches are still consumed with no adapter, so the wheel never passes them on.
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			lastY = downY;
			dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getY() - downY) > touchSlop) {
				dragged = true;
			}
			if (dragged) {
				// Dragging down gives a positive offset, which moves the wheel toward lower
				// indices.
				offset += event.getY() - lastY;
				// 满半项则换到相邻一项
				while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
					setCurrentItem(currentItem - 1);
					offset -= itemHeight;
				}
				while (offset < -itemHeight / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
					setCurrentItem(currentItem + 1);
					offset += itemHeight;
				}
				if (!cyclic) {
					// At an end of a non-cyclic wheel, offset is held within half a row, so the
					// items cannot be pulled further.
					offset = Math.max(-itemHeight / 2f, Math.min(offset, itemHeight / 2f));
				}
				invalidate();
			}
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a real up counts as a tap; a cancel just resets. A tap above the band selects
			// the previous item and below it the next.
			if (!dragged && event.getAction() == MotionEvent.ACTION_UP) {
				// 点击中间上方或下方的项
				float centerY = getHeight() / 2f;
				if (event.getY() < centerY - itemHeight / 2f) {
					setCurrentItem(currentItem - 1);
				} else if (event.getY() > centerY + itemHeight / 2f) {
					setCurrentItem(currentItem + 1);
				}
			}
			// Drops any leftover part of a row, so the wheel snaps to the current item after every
			// gesture.
			offset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
