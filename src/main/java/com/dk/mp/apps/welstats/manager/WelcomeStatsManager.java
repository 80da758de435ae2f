/*
 * Gives the welcome-statistics screens access to the HTTP calls by passing each call straight
 * through to WelcomeStatsHttpUtil, and turns MyData rows into plain string tables for display.
 */
package com.dk.mp.apps.welstats.manager;

import android.content.Context;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.entity.Pc;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.apps.welstats.http.WelcomeStatsHttpUtil;
import com.dk.mp.core.util.Manager;

import java.util.ArrayList;
import java.util.List;

public class WelcomeStatsManager extends Manager {

	/**
	 * Passes through the null that WelcomeStatsHttpUtil.welcome returns on failure, so callers
	 * must test for it.
	 */
	public List<Integer> welcome(Context context, String pc) {
		return WelcomeStatsHttpUtil.welcome(context, pc);
	}

	public List<Pc> getPc(Context context) {
		return WelcomeStatsHttpUtil.getPc(context);
	}

	public List<MyData> getNoRegisteList(Context context, String type, String pc) {
		List<MyData> list = WelcomeStatsHttpUtil.getNoRegisteList(context, type, pc);
		return list;
	}

	public List<MyData> getFlow(Context context, String pc) {
		return WelcomeStatsHttpUtil.getFlow(context, pc);
	}

	/**
	 * 按院系报到统计
	 * 
	 * @param context
	 * @return
	 */
	public List<MyData> statsByColleges(Context context, String pc) {
		return WelcomeStatsHttpUtil.statsByColleges(context, pc);
	}

	/**
	 * Builds one row of four strings per MyData, in item1 to item4 order, keeping the input order;
	 * an empty list gives an empty table. It uses no manager state, so it can be called without an
	 * instance.
	 */
	public static List<List<String>> makeTableValue(List<MyData> list) {
		List<List<String>> table = new ArrayList<List<String>>();
		for (int i = 0; i < list.size(); i++) {
			List<String> tds = new ArrayList<String>();
			tds.add(list.get(i).getItem1());
			tds.add(list.get(i).getItem2());
			tds.add(list.get(i).getItem3());
			tds.add(list.get(i).getItem4());
			table.add(tds);
		}
		return table;
	}
	
	public List<QueryPerson> getNoRegisteDetailsList(Context context, String type, String pc,String id) {
		List<QueryPerson> list = WelcomeStatsHttpUtil.getNoRegisteDetailsList(context, type, pc,id);
		return list;
	}
}
