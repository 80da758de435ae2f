/*
 * A vertical LinearLayout that builds a table in code. setValue appends a bold header row and then
 * either a grey hint line or data rows in alternating white and light grey. Every cell has zero
 * width and weight 1, so the cells in a row share its width equally.
 */
package com.dk.mp.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 简单表格：一行表头加若干数据行，没有数据时显示提示
 */
public class TableView extends LinearLayout {

	public TableView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * 设置表格内容
	 *
	 * @param header    表头
	 * @param rows      每行的各列
	 * @param emptyText 没有数据时的提示
	 */
	public void setValue(String[] header, List<List<String>> rows, String emptyText) {
		// Existing children are not removed, so calling setValue twice adds a second table below
		// the first.
		LinearLayout headerRow = newRow(0xFFE3EEF9);
		for (String h : header) {
			TextView cell = newCell(h);
			cell.getPaint().setFakeBoldText(true);
			headerRow.addView(cell);
		}
		addView(headerRow);
		if (rows.size() == 0) {
			TextView empty = newCell(emptyText);
			empty.setTextColor(0xFF888888);
			addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			return;
		}
		for (int i = 0; i < rows.size(); i++) {
			// Even indexes are white and odd ones light grey: row 0 is white, row 1 grey.
			LinearLayout row = newRow(i % 2 == 0 ? Color.WHITE : 0xFFF5F5F5);
			// Each row gets one cell per value in its list. A row with fewer values than the
			// header shows fewer, wider cells.
			for (String value : rows.get(i)) {
				row.addView(newCell(value));
			}
			addView(row);
		}
	}

	private LinearLayout newRow(int color) {
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(HORIZONTAL);
		row.setBackgroundColor(color);
		return row;
	}

	private TextView newCell(String text) {
		// 8 dp of padding on each side, for example 16 px at density 2.
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		TextView cell = new TextView(getContext());
		cell.setText(text);
		cell.setTextColor(0xFF333333);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(padding, padding, padding, padding);
		cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return cell;
	}
}
