/*
 * Stand-in for the PinterestLikeAdapterView library (com.huewu.pla.lib.internal.PLA_AdapterView).
 * This is a stand-in written from the app's callers only: the type of a waterfall list and its click callback.
 */
package com.huewu.pla.lib.internal;

import android.view.View;
import android.widget.Adapter;

/**
 * 瀑布流列表的类型，只有条目点击回调
 */
public interface PLA_AdapterView<T extends Adapter> {

	/**
	 * 点击条目，position 含列表头部
	 */
	interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}
}
