/*
 * Loads a month's event array off the UI thread for a grid view whose tag carries the month's
 * parameters, then hands the result to a CalendarAdapter. The constructor broadcasts "loading",
 * and onPostExecute always broadcasts "diss". Call setCalendarAdapter before execute, because
 * onPostExecute calls setEvent on it whenever a result exists.
 */
package com.dk.mp.apps.schedule.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;

import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.RcapMonth;
import com.dk.mp.apps.schedule.http.RcapManager;
import com.dk.mp.core.util.Logger;
import com.easemob.chatuidemo.utils.BroadcastUtil;

public class IdiomTask extends AsyncTask<View, Void, int[]> {

	private CalendarAdapter calV = null;
	private Context context;
	private GridView grid;

	public IdiomTask(Context context) {
		super();
		this.context = context;
		Logger.info("IdiomTask");
		BroadcastUtil.sendBroadcast(context, "loading");
	}

	public void setCalendarAdapter(CalendarAdapter calV) {
		this.calV = calV;

	}

	@Override
	protected int[] doInBackground(View... params) {
		View view = params[0];
		int[] data = null;
		if (view.getTag() != null) {
			// The tag must hold five comma-separated integers: year_c, month_c, day_c, jumpYear,
			// jumpMonth. Fewer parts or non-numbers throw here.
			String[] s = view.getTag().toString().split(",");
			RcapMonth monKey = new RcapMonth();
			monKey.setYear_c(Integer.parseInt(s[0]));
			monKey.setMonth_c(Integer.parseInt(s[1]));
			monKey.setDay_c(Integer.parseInt(s[2]));
			monKey.setJumpYear(Integer.parseInt(s[3]));
			monKey.setJumpMonth(Integer.parseInt(s[4]));
			data = getIdiom(monKey.getNowMonth());
		}
		return data;
	}

	@Override
	protected void onPostExecute(final int[] result) {
		// A null tag leaves the result null, so the adapter is untouched, but the "diss" broadcast
		// still goes out.
		if (result != null) {
			calV.setEvent(result);
		}
		BroadcastUtil.sendBroadcast(context, "diss");
	}

	public int[] getIdiom(String key) {

		int[] idiom;
		try {
			idiom = RcapManager.getIntence().getEventsByMonth(context, key);
		} catch (Exception e) {

			// 如果有异常，去读取本地数据
			e.printStackTrace();

			// On any exception from the manager, the events come from the local database for the
			// same key.
			idiom = new RcapDBHelper(context).getEventsByMonth(key);
		}

		return idiom;
	}

}
