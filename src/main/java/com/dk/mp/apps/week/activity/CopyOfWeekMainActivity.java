/*
 * Builds one tab page per week. init logs in on a worker thread and fetches the week list. The
 * handler then adds a WeekListActivity page for each week, passing that week's id and the token,
 * and shows the first week's title. A page-change listener keeps the selected tab and the title
 * text in step with the swiped page. The slide tab strip is hidden.
 */
package com.dk.mp.apps.week.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.week.entity.WeekList;
import com.dk.mp.apps.week.http.WeekHttpUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.core.view.tabhost.AnimTabActivity;
import com.dk.mp.framework.R;

import java.util.List;

public class CopyOfWeekMainActivity extends AnimTabActivity {

	private Context context;
	private LinearLayout slidetab;
	
	private CoreSharedPreferencesHelper sharedPreferencesHelper;
	private List<WeekList> types;
	private TextView textView;
	private String token;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		sharedPreferencesHelper = new CoreSharedPreferencesHelper(this);
		this.setTitle(getIntent().getStringExtra("title"));
		textView=(TextView) findViewById(R.id.title);
		slidetab=(LinearLayout) findViewById(R.id.slidetab);
		slidetab.setVisibility(View.GONE);
		init();
		
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int arg0) {
			changeTab(arg0);
			// arg0 indexes types directly, since the handler adds one page per week in list order.
			textView.setText(types.get(arg0).getTitle());
		}

		@Override
		public void onPageScrolled(int arg0, float widthPixels, int arg2) {
			
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the UI thread after init's worker has set token and types; tab i gets week
			// i.
			for(int i=0;i<types.size();i++){
				Intent intent=new Intent(CopyOfWeekMainActivity.this,WeekListActivity.class);
				intent.putExtra("weekId",types.get(i).getWeekId());
				intent.putExtra("token",token);
				setIndicator(types.get(i).getTitle(),i,intent);
				}
			        initTabWidth();
					// The guard leaves the title text unchanged when there are no weeks.
					if(types.size()>0)
					textView.setText(types.get(0).getTitle());
				ProgressDialogUtil.getIntence(CopyOfWeekMainActivity.this).dismissDialog();
		}
	};

	
	private void init(){
		ProgressDialogUtil.getIntence(this).onLoading("");
		new Thread(new Runnable(){
			@Override
			public void run() {
				token=WeekHttpUtil.login(CopyOfWeekMainActivity.this,
						sharedPreferencesHelper.getUserInfo().getIdUser(),
						sharedPreferencesHelper.getUser()[1],"ANDROID");
				// context is this activity, assigned in onCreate before init runs.
				types=WeekHttpUtil.getMeetList(context,token);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

}
