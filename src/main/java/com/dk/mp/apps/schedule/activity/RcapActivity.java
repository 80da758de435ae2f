/*
 * Shows a month-by-month schedule calendar in a ViewPager and keeps a header label matched to the
 * page on screen. A receiver registered in onCreate and unregistered in onDestroy shows or hides a
 * progress dialog on "loading" and "diss" and redraws the pager on "rcap_refresh". The "新建" button
 * opens the editor for a new schedule entry. Leaving through back() clears RcapManager's static
 * keyMap.
 */
package com.dk.mp.apps.schedule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.adapter.IdiomAdapter;
import com.dk.mp.apps.schedule.entity.RcapMonth;
import com.dk.mp.apps.schedule.http.RcapManager;
import com.dk.mp.apps.schedule.utils.CalendarUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.Constants;

import java.util.List;

public class RcapActivity extends MyActivity {

	private ViewPager pager;
	private Context context;
	List<RcapMonth> list;
	private TextView topText = null;// 标题
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {

			final String action = intent.getAction();
			// 等待
			if (action.equals("loading")) {
				showProgressDialog(context);
				// 数据加载完成
			} else if (action.equals("diss")) {
				hideProgressDialog();
			}  else if (action.equals("rcap_refresh")) {
				// Tells the adapter its data changed so the pager redraws its pages after a
				// schedule is added or edited.
				pager.getAdapter().notifyDataSetChanged();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rcap_main);
		this.setTitle("日程安排");
		context = this;
		pager = (ViewPager) findViewById(R.id.pager);
		// 初始化日历list
		list = CalendarUtil.initCalender();
		pager.setAdapter(new IdiomAdapter(context, list));
		// The pager opens on index 12, so the calendar list must hold at least 13 months; the
		// header below reads the same index.
		pager.setCurrentItem(12);
		pager.setOnPageChangeListener(new GuidePageChangeListener());
		topText = (TextView) findViewById(R.id.tv_month);
		topText.setText(list.get(12).getshowMonth());	// 加载顶部日期
		setRightText("新建", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RcapDetailEditActivity.class);
				intent.putExtra("title", "新建日程");
				startActivity(intent);
				overridePendingTransition(Constants.ANIM_TO_IN,  
		                  Constants.ANIM_TO_OUT);
			}
			
		});
		
		//注册广播
		BroadcastUtil.registerReceiver(context, mRefreshBroadcastReceiver, new String[] {"loading","diss","rcap_refresh" });
	}
	@Override
	public void onDestroy() {
		unregisterReceiver(mRefreshBroadcastReceiver);
		super.onDestroy();
	}
	
	@Override
	public void back() {
		super.back();
		//释放内存
		RcapManager.keyMap.clear();
	}
	
	
	/**
	 * 指引页面更改事件监听器
	 *
	 */
	private final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {  
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int index_) {
			// The pager index is used directly on the same list given to IdiomAdapter, so pages
			// and header months stay aligned.
			topText.setText(list.get(index_).getshowMonth());
		}

	}

}
