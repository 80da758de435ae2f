/*
 * Fetches welcome-registration statistics from the server's welStatsRest endpoints with
 * HttpClientUtil GET requests and turns each JSON reply into app objects. Each method builds a
 * relative URL from its arguments, reads the "data" member of the reply and maps its fields,
 * passing the pc argument along as a query parameter. The list methods catch every exception and
 * return whatever they had built so far, so a caller gets an empty or partial list rather than an
 * error. welcome instead reports failure as null.
 */
package com.dk.mp.apps.welstats.http;

import android.content.Context;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.entity.Pc;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类说明：迎新统计http类
 */
public class WelcomeStatsHttpUtil {

	/**
	 * Returns three totals in a fixed order: index 0 is "count", 1 is "registe" and 2 is
	 * "prerogative". It returns null when the reply is null or when any step throws, such as a
	 * missing "data" object or key, so callers must check for null before indexing.
	 */
	public static List<Integer> welcome(Context context, String pc) {
		List<Integer> list = new ArrayList<Integer>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/welStatsRest/welcome?pc=" + pc);
			if (json != null) {
				json = json.getJSONObject("data");
				if (json != null) {
					list.add(json.getInt("count"));
					list.add(json.getInt("registe"));
					list.add(json.getInt("prerogative"));
				}
			} else {
				list = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * 查询批次
	 * 
	 * @param context
	 * @return
	 */
	public static List<Pc> getPc(Context context) {
		List<Pc> list = new ArrayList<Pc>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/welStatsRest/pc");
			if (json != null) {
				JSONArray jsonArray = json.getJSONArray("data");
				// Each element of the "data" array becomes a Pc with its id and name. A null reply
				// gives an empty list, and an element lacking either key ends the loop, keeping
				// the Pc objects added before it.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject newsObject = jsonArray.getJSONObject(i);
					Pc pc = new Pc();
					pc.setId(newsObject.getString("id"));
					pc.setName(newsObject.getString("name"));
					list.add(pc);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 未报到院系或者专业
	 * 
	 * @param context
	 * @return
	 */
	public static List<MyData> getNoRegisteList(Context context, String type, String pc) {
		List<MyData> list = new ArrayList<MyData>();
		try {
			Logger.info("getNoRegisteList:  type " + type);
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/welStatsRest/statsByNoRegiste?type=" + type + "&pc=" + pc);
			if (json != null) {
				Logger.info("getNoRegisteList: " + json.toString());
				JSONArray jsonArray = json.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					MyData data = new MyData();
					JSONObject newsObject = jsonArray.getJSONObject(i);
					// item1 to item4 are the table columns that WelcomeStatsManager.makeTableValue
					// reads: the name, the total, the not-registered count, and
					// StringUtils.getDouble(noregiste, count, 2) with a "%" suffix. char_name and
					// char_radio carry the same name and value for a chart.
					data.setItem1(newsObject.getString("name"));
					data.setItem2(newsObject.getInt("count") + "");
					data.setItem3(newsObject.getInt("noregiste") + "");
					data.setItem4(StringUtils.getDouble(newsObject.getInt("noregiste"), newsObject.getInt("count"), 2) + "%");
					data.setChar_name(newsObject.getString("name"));
					data.setChar_radio(StringUtils.getDouble(newsObject.getInt("noregiste"), newsObject.getInt("count"), 2));
					data.setId(newsObject.getString("id"));
					// Rows whose count is 0 or less are left out, so a unit with count 0 never
					// appears. The row is still fully built first, so a missing key throws before
					// this test and ends the loop.
					if (newsObject.getInt("count") > 0) {
						list.add(data);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 按流程报到统计
	 * 
	 * @param context
	 * @return
	 */
	public static List<MyData> getFlow(Context context, String pc) {
		List<MyData> list = new ArrayList<MyData>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/welStatsRest/statsByFlow?pc=" + pc);
			if (json != null) {
				JSONArray jsonArray = json.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					MyData data = new MyData();
					JSONObject newsObject = jsonArray.getJSONObject(i);
					// Same column layout as getNoRegisteList, but this endpoint uses the
					// upper-case keys NAME_PROCESS and REGISTE. The chart value is requested from
					// getDouble with 0 as its last argument, while the text column uses 2.
					data.setItem1(newsObject.getString("NAME_PROCESS"));
					data.setItem2(newsObject.getInt("count") + "");
					data.setItem3(newsObject.getInt("REGISTE") + "");
					data.setItem4(StringUtils.getDouble(newsObject.getInt("REGISTE"), newsObject.getInt("count"), 2) + "%");
					data.setChar_name(newsObject.getString("NAME_PROCESS"));
					data.setChar_radio(StringUtils.getDouble(newsObject.getInt("REGISTE"), newsObject.getInt("count"), 0));
					if (newsObject.getInt("count") > 0) {
						list.add(data);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 按院系报到统计
	 * 
	 * @param context
	 * @return
	 */
	public static List<MyData> statsByColleges(Context context, String pc) {
		List<MyData> list = new ArrayList<MyData>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/welStatsRest/statsByColleges?pc=" + pc);
			if (json != null) {
				JSONArray jsonArray = json.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					MyData data = new MyData();
					JSONObject newsObject = jsonArray.getJSONObject(i);
					// Only the four table columns are filled and no chart fields or id are set, so
					// these rows feed makeTableValue but carry no chart value.
					data.setItem1(newsObject.getString("name"));
					data.setItem2(newsObject.getInt("count") + "");
					data.setItem3(newsObject.getInt("registe") + "");
					data.setItem4(StringUtils.getDouble(newsObject.getInt("registe"), newsObject.getInt("count"), 2) + "%");
					if (newsObject.getInt("count") > 0) {
						list.add(data);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取未报到院系或者专业详情
	 * 
	 * @param context
	 * @return
	 */
	public static List<QueryPerson> getNoRegisteDetailsList(Context context, String type, String pc, String id) {
		List<QueryPerson> list = new ArrayList<QueryPerson>();
		try {
			Logger.info("getNoRegisteList:  type " + type);
			// The server takes a numeric type: "college" maps to "1" and every other value, null
			// included, maps to "2". For example, type "specialty" sends type=2.
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/welStatsRest/getNoRegByDepartmentorSpecialty?type=" + ("college".equals(type) ? "1" : "2") + "&pc=" + pc + "&id=" + id);
			if (json != null) {
				Logger.info("getNoRegisteList: " + json.toString());
				JSONArray jsonArray = json.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					QueryPerson data = new QueryPerson();
					JSONObject newsObject = jsonArray.getJSONObject(i);
					// Every field is read with getString, so a person lacking any one of them
					// stops the loop, and the method returns the people parsed before it.
					data.setName(newsObject.getString("name"));
					data.setId(newsObject.getString("id"));
					data.setPhoto(newsObject.getString("photo"));
					data.setMsClass(newsObject.getString("msClass"));
					data.setDepartment(newsObject.getString("department"));
					data.setSpecialty(newsObject.getString("specialty"));
					data.setNum(newsObject.getString("num"));
					data.setInstructor(newsObject.getString("instructor"));
					data.setPublish(newsObject.getString("publish"));
					data.setFlag_registe(newsObject.getString("flag_registe"));
					data.setCitydm(newsObject.getString("citydm"));
					data.setPrerogative(newsObject.getString("prerogative"));
					list.add(data);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
