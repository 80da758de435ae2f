/*
 * Stand-in for the waterfall pull-to-refresh list me.maxwin.view.XListView (PLA variant).
 * This is a stand-in written from the app's callers only: it is the core pull-to-refresh list
 * (com.dk.mp.core.view.listview.XListView), with the two-method listener and the PLA click callback.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AdapterView;

/**
 * 下拉刷新、加载更多的图片列表。列表总有一个头部，第一张图片的 position 为1
 */
public class XListView extends com.dk.mp.core.view.listview.XListView implements PLA_AdapterView<ListAdapter> {

	/**
	 * 刷新、加载更多的回调
	 */
	public interface IXListViewListener {
		/** 下拉刷新 */
		void onRefresh();

		/** 加载更多 */
		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Passing null still installs a wrapper, so a later refresh or load-more throws in this stub,
	 * unlike the library's XListView, which skips a null listener.
	 */
	public void setXListViewListener(final IXListViewListener l) {
		super.setXListViewListener(new com.dk.mp.core.view.listview.XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				l.onRefresh();
			}

			@Override
			public void onLoadMore() {
				l.onLoadMore();
			}

			@Override
			public void stopLoad() {
			}

			@Override
			public void getList() {
			}
		});
	}

	public void setOnItemClickListener(final PLA_AdapterView.OnItemClickListener l) {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				l.onItemClick(XListView.this, view, position, id);
			}
		});
	}
}
