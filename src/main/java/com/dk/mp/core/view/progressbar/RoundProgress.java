/*
 * Draws a grey full ring with a blue arc over it, starting at the top and covering the progress
 * percentage, and the percentage as centred text. setMax and setProgress only store the value and
 * invalidate, so onDraw recomputes everything from the current size.
 */
package com.dk.mp.core.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示百分比
 */
public class RoundProgress extends View {

	private int max = 100;
	private int progress = 0;
	private Paint trackPaint;
	private Paint progressPaint;
	private Paint textPaint;
	private RectF oval = new RectF();

	public RoundProgress(Context context) {
		super(context);
		init();
	}

	public RoundProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		float density = getResources().getDisplayMetrics().density;
		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(6 * density);
		trackPaint.setColor(0xFFDDDDDD);
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(6 * density);
		progressPaint.setColor(0xFF2A7FD4);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(16 * density);
		textPaint.setColor(0xFF333333);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = trackPaint.getStrokeWidth();
		// Subtracting the stroke width keeps the ring inside the view, since the stroke extends on
		// both sides of its path.
		float size = Math.min(getWidth(), getHeight()) - stroke;
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		oval.set(left, top, left + size, top + size);
		canvas.drawArc(oval, 0, 360, false, trackPaint);
		// Whole percent, computed in long to avoid int overflow. Example: progress 37 of 120 gives
		// 3700 / 120 = 30, drawn as a 108 degree arc. A max of 0 or less shows 0%.
		int percent = max > 0 ? (int) (progress * 100L / max) : 0;
		// -90 degrees is the top of the circle, and the sweep runs clockwise.
		canvas.drawArc(oval, -90, 360f * percent / 100, false, progressPaint);
		// ascent is negative, so this moves the baseline down to centre the glyphs vertically.
		float textY = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
		canvas.drawText(percent + "%", getWidth() / 2f, textY, textPaint);
	}
}
