/*
 * A Spinner that replaces its own dropdown with a dialog listing the strings given to setList.
 * Choosing one sets the spinner's selection to that index and closes the dialog.
 */
package com.dk.mp.core.view.spinner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dk.mp.core.R;

import java.util.ArrayList;

/**
 * 下拉选择框：点击后弹出列表对话框选择
 */
public class MpSpinner extends Spinner {

	private ArrayList<String> list;

	public MpSpinner(Context context) {
		super(context);
	}

	public MpSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MpSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置弹出列表的选项
	 */
	public void setList(ArrayList<String> list) {
		// Selection goes by position, so this list must follow the same order as the spinner's own
		// adapter.
		this.list = list;
	}

	@Override
	public boolean performClick() {
		final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
		dialog.setContentView(R.layout.core_spinner);
		ListView listView = (ListView) dialog.findViewById(R.id.formcustomspinner_list);
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setTextColor(Color.BLACK);
				return view;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Spinner's item-selected listener fires only if the position actually changes.
				setSelection(position);
				dialog.dismiss();
			}
		});
		dialog.show();
		// super.performClick is never called, so the standard Spinner popup never opens.
		return true;
	}
}
