/*
 * A single-line EditText with a search IME action and a clear icon as its right compound drawable.
 * A text watcher shows the icon whenever there is text, and a tap on the icon empties the field.
 */
package com.dk.mp.core.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dk.mp.core.R;

/**
 * 搜索输入框：单行、软键盘为搜索键，有内容时右侧显示清除按钮
 */
public class SearchEditText extends EditText {

	private Drawable mClearDrawable;

	public SearchEditText(Context context) {
		super(context);
		init();
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mClearDrawable = getResources().getDrawable(R.drawable.search_clear);
		// The bounds must be set here, because setCompoundDrawables uses each drawable's bounds
		// exactly as they are.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				setClearIconVisible(s.length() > 0);
			}
		});
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		// Keeps the left, top and bottom drawables and changes only the right one.
		setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
	}

	/**
	 * The hit area is everything right of width minus right padding minus icon width. With width
	 * 600, padding 20 and icon 40, a tap with x above 540 clears the text; other taps go on to
	 * EditText.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击清除按钮时清空内容
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()) {
			// Clearing fires afterTextChanged with empty text, which hides the icon again.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
