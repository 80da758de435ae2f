/*
 * Builds the home tab: slides from the local SlideDBHelper, plus counters from MainDataEntity.
 * onCreate first shows data saved under "main_data" in CoreSharedPreferencesHelper, then, when
 * DeviceUtil.checkNet reports a connection, fetches fresh data on a background thread. The handler
 * brings the result back to the UI thread as message 1, where setMainData fills the text views.
 * mainData is shared between that thread and the UI thread.
 */
package com.dk.mp.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.news.NewsDetailActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;
import com.dk.mp.main.home.db.SlideDBHelper;
import com.dk.mp.main.home.entity.MainDataEntity;
import com.dk.mp.main.home.entity.SlideNews;
import com.dk.mp.main.home.http.MainDataHttpUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 首页TAB：幻灯片和首页数据(OA待办、今日日程、校园卡余额、图书借阅、体育俱乐部打卡、当前周次)
 */
public class TabMainActivity extends MyActivity {
	private LinearLayout slideLayout;
	private LinearLayout rcapLayout;
	private TextView weekNum;
	private TextView oaCount;
	private TextView rcapCount;
	private TextView cardCount;
	private TextView bookCount;
	private TextView slotCardCount;
	private MainDataEntity mainData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_home);
		findView();
		initSlide();
		// 先显示上次保存的首页数据，再从服务器刷新
		String cache = new CoreSharedPreferencesHelper(this).getValue("main_data");
		if (cache != null) {
			try {
				mainData = MainDataHttpUtil.getIntence().getMainDataUtil(this, new JSONObject(cache));
				setMainData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// With no network, only the cached data, if there is any, is shown.
		if (DeviceUtil.checkNet(this)) {
			getMainData();
		}
	}

	private void findView() {
		slideLayout = (LinearLayout) findViewById(R.id.slide_layout);
		rcapLayout = (LinearLayout) findViewById(R.id.rcap_layout);
		weekNum = (TextView) findViewById(R.id.value);
		oaCount = (TextView) findViewById(R.id.oa_count);
		rcapCount = (TextView) findViewById(R.id.rcap_count);
		cardCount = (TextView) findViewById(R.id.card_count);
		bookCount = (TextView) findViewById(R.id.book_count);
		slotCardCount = (TextView) findViewById(R.id.slot_card_count);
		// 今日日程只对教师显示
		User user = new CoreSharedPreferencesHelper(this).getUserInfo();
		// The schedule block is hidden unless a saved user has the role "teacher", so a missing
		// user also hides it.
		if (user == null || !"teacher".equals(user.getRole())) {
			rcapLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示本地保存的最新幻灯片，点击查看详情
	 */
	private void initSlide() {
		List<SlideNews> list = new SlideDBHelper(this).getSlideImageList();
		int width = DeviceUtil.getScreenWidth(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < list.size(); i++) {
			final SlideNews slide = list.get(i);
			View view = inflater.inflate(R.layout.mp_home_item, slideLayout, false);
			// Each slide is made as wide as the screen, so one slide fills the view at a time.
			view.getLayoutParams().width = width;
			((TextView) view.findViewById(R.id.name)).setText(slide.getTitle());
			ImageUtil.setImageView(this, (ImageView) view.findViewById(R.id.img), slide.getImage(),
					R.drawable.default_image, R.drawable.default_image);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TabMainActivity.this, NewsDetailActivity.class);
					// The slide's id is passed as "id" to NewsDetailActivity.
					intent.putExtra("id", slide.getIdSlide());
					startActivity(intent);
				}
			});
			slideLayout.addView(view);
		}
	}

	/**
	 * 后台获取首页数据
	 */
	private void getMainData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the UI thread; the result is only applied to views through the handler
				// below.
				mainData = MainDataHttpUtil.getIntence().getMainData(TabMainActivity.this);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	/**
	 * Created on the UI thread as a field of the activity, so handleMessage runs on that thread,
	 * where views may be changed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setMainData();
				break;
			}
		}
	};

	/**
	 * 界面展示
	 */
	private void setMainData() {
		// Every counter is rewritten on each call, so a refresh from the network replaces the
		// cached values.
		oaCount.setText(String.valueOf(mainData.getOaCount()));
		rcapCount.setText(String.valueOf(mainData.getRcapCount()));
		cardCount.setText(StringUtils.checkEmpty(mainData.getCardBalance()));
		bookCount.setText(StringUtils.checkEmpty(mainData.getLibraryBooksCount()));
		slotCardCount.setText(StringUtils.checkEmpty(mainData.getSlotCardCounts()));
		// A week number such as "5" is shown as "第5周"; an empty one clears the text.
		if (StringUtils.isNotEmpty(mainData.getWeekNum())) {
			weekNum.setText("第" + mainData.getWeekNum() + "周");
		} else {
			weekNum.setText("");
		}
	}
}
