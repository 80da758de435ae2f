/*
 * Fetches schedule entries from the server for a month, stores them in the local database, and
 * answers queries from that database. Both methods share the static keyMap, which records months
 * already fetched. A month loaded by either method is therefore not requested again in this
 * process. In every case the returned data is read from the database, so a failed or skipped
 * request still returns whatever is stored locally.
 */
package com.dk.mp.apps.schedule.http;

import android.content.Context;

import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RcapManager {

	public final static RcapManager scheduleManger = new RcapManager();
	/**
	 * A month is added only after its response is parsed and saved, so a failed request is retried
	 * on the next call.
	 */
	public final static HashMap<String, String> keyMap = new HashMap<String, String>();
	private RcapManager() {

	}

	public static synchronized RcapManager getIntence() {
		return scheduleManger;
	}

	public int[] getEventsByMonth(Context context, String month) {
		List<Rcap> rcapList = new ArrayList<Rcap>();
		
		// The date range runs from day 01 of the given month to the last day reported by
		// TimeUtils, and it is sent as startDate and endDate.
		String startTime = month + "-01";
		String endTime = TimeUtils.getLastDayOfMonth(startTime);

		if(!keyMap.containsKey(month)) {
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("startDate", startTime);
				params.put("endDate", endTime);
				JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/oa/getSchedule", params);

				if (json != null) {
					Logger.info("getinterfaces:" + json.toString());
					JSONArray jsons = json.getJSONArray("data");
					for (int i = 0; i < jsons.length(); i++) {
						// getJSONArray and getString throw on a missing key. The catch below then
						// skips both the save and the keyMap entry.
						JSONObject j = jsons.getJSONObject(i);
						Rcap rcap = new Rcap();
						rcap.setTitle(j.getString("title"));
						rcap.setId(j.getString("id"));
						rcap.setContent(j.getString("content"));
						rcap.setTime_start(j.getString("time_start"));
						rcap.setTime_end(j.getString("time_end"));
						rcap.setLocation(j.getString("location"));
						rcapList.add(rcap);
					}

					RcapDBHelper db = new RcapDBHelper(context);
					db.saveList(rcapList);
					keyMap.put(month, month);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		RcapDBHelper db = new RcapDBHelper(context);
		return db.getEventsByMonth(month);
	}

	/**
	 * Makes sure the current month is fetched, as getEventsByMonth does, then counts the locally
	 * stored entries for today.
	 */
	public static int getTodayCount(Context context) {
		String month = TimeUtils.getNowMonth();
		List<Rcap> rcapList = new ArrayList<Rcap>();

		String startTime = month + "-01";
		String endTime = TimeUtils.getLastDayOfMonth(startTime);

		if(!keyMap.containsKey(month)) {
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("startDate", startTime);
				params.put("endDate", endTime);
				JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/oa/getSchedule", params);

				if (json != null) {
					Logger.info("getinterfaces:" + json.toString());
					JSONArray jsons = json.getJSONArray("data");
					for (int i = 0; i < jsons.length(); i++) {
						JSONObject j = jsons.getJSONObject(i);
						Rcap rcap = new Rcap();
						rcap.setTitle(j.getString("title"));
						rcap.setId(j.getString("id"));
						rcap.setContent(j.getString("content"));
						rcap.setTime_start(j.getString("time_start"));
						rcap.setTime_end(j.getString("time_end"));
						rcap.setLocation(j.getString("location"));
						Logger.info("************************"+rcap.getTime_start());
						rcapList.add(rcap);
					}

					RcapDBHelper db = new RcapDBHelper(context);
					db.saveList(rcapList);
					keyMap.put(month, month);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		RcapDBHelper db = new RcapDBHelper(context);
		// Removes the zero after each dash, so a month part 03 and day 09 become 3 and 9. This
		// matches the unpadded date form used in the database query.
		List<Rcap> list = db.getEventsByDate(TimeUtils.getToday().replace("-0","-"));
		return list.size();
	}
}
