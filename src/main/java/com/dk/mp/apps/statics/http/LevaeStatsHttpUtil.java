/*
 * Wraps the leave-statistics REST endpoints and turns each JSON reply into entity lists. Each
 * method issues one GET through HttpClientUtil.getJsonByGet, reads the "data" array and maps its
 * objects field by field. Every path returns a list and never null. A null reply gives an empty
 * list. Any exception is printed and whatever was parsed before it is returned.
 */
package com.dk.mp.apps.statics.http;

import android.content.Context;

import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 离校统计接口
 *
 */
public class LevaeStatsHttpUtil {

	/**
	 * Fetches stats of the given type for batch pcid. Each item supplies name, count (stored as
	 * total), leave and noLeave.
	 */
	public static List<LeaveMessage> getStatsList(Context context, String type, String pcid) {
		List<LeaveMessage> list = new ArrayList<LeaveMessage>();
		try {
			Logger.info("getNoRegisteList:  type " + type);
			Logger.info("apps/leaveStuStatsRest/stats?type=" + type + "&pcId=" + pcid);
			JSONObject json = HttpClientUtil.getJsonByGet(context,
					"apps/leaveStuStatsRest/stats?type=" + type + "&pcId=" + pcid);
			if (json != null) {
				Logger.info("json:\n" + json.toString());
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					LeaveMessage temp = new LeaveMessage();

					JSONObject newsObject = array.getJSONObject(i);
					temp.setName(newsObject.getString("name"));
					Logger.info("name:" + newsObject.getString("name"));
					temp.setTotal(newsObject.getInt("count"));
					temp.setLeave(newsObject.getInt("leave"));
					temp.setNoLeave(newsObject.getInt("noLeave"));
					// The ratio string is StringUtils.getDouble(leave, total, 2) with "%"
					// appended.
					temp.setRatio(StringUtils.getDouble(temp.getLeave(), temp.getTotal(), 2) + "%");
					list.add(temp);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same as getStatsList but also passes departId, narrowing the stats to one department.
	 */
	public static List<LeaveMessage> getStatsLists(Context context, String type, String pcid, String departid) {
		List<LeaveMessage> list = new ArrayList<LeaveMessage>();
		try {
			Logger.info("getNoRegisteList:  type " + type);
			JSONObject json = HttpClientUtil.getJsonByGet(context,
					"apps/leaveStuStatsRest/stats?type=" + type + "&pcId=" + pcid + "&departId=" + departid);
			if (json != null) {
				Logger.info("json:\n******888888888888" + json.toString());
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					LeaveMessage temp = new LeaveMessage();
					JSONObject newsObject = array.getJSONObject(i);
					temp.setName(newsObject.getString("name"));
					temp.setTotal(newsObject.getInt("count"));
					temp.setLeave(newsObject.getInt("leave"));
					temp.setNoLeave(newsObject.getInt("noLeave"));
					temp.setRatio(StringUtils.getDouble(temp.getLeave(), temp.getTotal(), 2) + "%");
					list.add(temp);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists the batches; each item's "id" becomes the pcid that SchoolActivity uses as a fallback.
	 */
	public static List<Listbatchs> getBacths(Context context) {
		List<Listbatchs> lists = new ArrayList<Listbatchs>();
		try {
			JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/leaveStuStatsRest/listbatchs");
			if (s != null) {
				Logger.info("+++++++++++++++++++" + s.toString());
				JSONArray array = s.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					Listbatchs lbatch = new Listbatchs();
					JSONObject js = array.getJSONObject(i);
					lbatch.setName(js.getString("name"));
					lbatch.setPcid(js.getString("id"));
					lists.add(lbatch);
				}
				return lists;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lists;
	}

	/**
	 * Lists departments; each item's "id" becomes departid, the value getStatsLists expects.
	 */
	public static List<ListDepart> getDepart(Context context) {
		List<ListDepart> listd = new ArrayList<ListDepart>();
		try {
			JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/leaveStuStatsRest/listDeparts");
			if (s != null) {
				Logger.info("+++++++++++++++++++" + s.toString());
				JSONArray array = s.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					ListDepart ldepart = new ListDepart();
					JSONObject js = array.getJSONObject(i);
					ldepart.setName(js.getString("name"));
					ldepart.setDepartid(js.getString("id"));
					listd.add(ldepart);
				}
				return listd;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listd;
	}

}
