/*
 * Maps wheel positions to numbers: index 0 is minValue and the last index is maxValue, both
 * included, shown with an optional String.format pattern.
 */
package com.dk.mp.core.view.wheel.widget;

/**
 * 数字滚轮适配器，显示 min 到 max 的整数
 */
public class NumericWheelAdapter {

	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * @param format 显示格式，如 "%02d"
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	/**
	 * 第 index 项的文字
	 */
	public String getItem(int index) {
		int value = minValue + index;
		// For example min 1 with "%02d" shows index 0 as "01"; without a pattern, index 0 is shown
		// as plain "1".
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	/**
	 * 项数
	 */
	public int getItemsCount() {
		// Inclusive count, e.g. 1 to 12 gives 12.
		return maxValue - minValue + 1;
	}
}
