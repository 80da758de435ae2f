/*
 * Shows HTML text whose img tags point to image files on the device. setText parses the markup
 * with Html.fromHtml and gives each img src to imageGetter, which loads the file and scales it to
 * fit the view's width.
 */
package com.dk.mp.core.view.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示 HTML 正文，&lt;img src&gt; 为本地图片路径
 */
public class DetailView extends TextView {

	public DetailView(Context context) {
		super(context);
	}

	public DetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置 HTML 内容
	 */
	public void setText(String html) {
		// This overload takes a String, so only calls made with a String reach it; calls made
		// through setText(CharSequence) go to TextView unchanged and are not parsed as HTML.
		super.setText(Html.fromHtml(html, imageGetter, null));
	}

	/**
	 * 按本地路径读取图片，宽度不超过控件宽度
	 */
	private Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// The src value is used directly as a file path; if it cannot be decoded, null is
			// returned, which Html renders as a placeholder.
			Drawable drawable = Drawable.createFromPath(source);
			if (drawable == null) {
				return null;
			}
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			// Before layout the width is 0, so maxWidth falls back to the screen width in pixels.
			int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			if (maxWidth <= 0) {
				maxWidth = getResources().getDisplayMetrics().widthPixels;
			}
			if (width > maxWidth) {
				// Scales down keeping the aspect ratio, e.g. 1200x800 with maxWidth 600 gives
				// 600x400; images that are already narrower keep their intrinsic size.
				height = height * maxWidth / width;
				width = maxWidth;
			}
			drawable.setBounds(0, 0, width, height);
			return drawable;
		}
	};
}
