/*
 * Builds an HTML table string from statistics rows, four cells per row, under a caption.
 */
package com.dk.mp.apps.welstats.manager;

import com.dk.mp.apps.welstats.entity.MyData;

import java.util.List;

/**
 * 统计数据转成表格
 */
public class JsonUtil {

	/**
	 * 把统计数据拼成HTML表格，每行四列
	 * @param list 统计数据
	 * @param caption 表格标题
	 * @return HTML表格
	 */
	public static String getContactsByQuery(List<MyData> list, String caption) {
		StringBuilder html = new StringBuilder();
		html.append("<table><caption>").append(caption).append("</caption>");
		// Each row gets exactly four cells in column order. A null column is appended as the text
		// "null", and an empty list gives a table that holds only the caption.
		for (MyData data : list) {
			html.append("<tr><td>").append(data.getItem1())
					.append("</td><td>").append(data.getItem2())
					.append("</td><td>").append(data.getItem3())
					.append("</td><td>").append(data.getItem4())
					.append("</td></tr>");
		}
		html.append("</table>");
		return html.toString();
	}
}
