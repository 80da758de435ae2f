/*
 * Searches teachers by staff number or name and lists the matches. Tapping a match opens
 * PersonActivity in its search mode with that teacher's key and name. The keyboard's search action
 * calls query, which shows the loading dialog, runs the request on a worker thread and reports
 * through handler with code 1 for matches, 2 for no matches or 3 for failure or no network.
 * handler hides the dialog first for every code.
 */
package com.dk.mp.apps.teacherarchives.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.adapter.SearchAdapter;
import com.dk.mp.apps.teacherarchives.entity.Info;
import com.dk.mp.apps.teacherarchives.http.TeacherArchivesHttp;
import com.dk.mp.apps.teacherarchives.util.ProgressDialogUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.edittext.SearchEditText;

import java.util.List;
import java.util.Map;

/**
 * 教师搜索
 *
 * 
 */
@SuppressLint("HandlerLeak")
public class SearchActivity extends MyActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private SearchAdapter dAdapter;
	/**
	 * Raw search response, filled on the worker thread; its jslbs entry becomes list.
	 */
	private Map<String, Object> map;
    /**
     * Current results. Each query replaces them, and onItemClick indexes them directly.
     */
    private List<Info> list;
	private ListView mListView;
	private SearchEditText searchKeywords;
    private LinearLayout search_nodata;
    private ImageView search_img;
    private TextView search_txt,cancle;
	private Context context = this;
	 /**
	  * Case 3 reuses the no-data view but sets the failure text and error image on it.
	  */
	 private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
			    hideProgressDialog();
				switch (msg.what) {
					case 1:
						mListView.setVisibility(View.VISIBLE);
						search_nodata.setVisibility(View.GONE);
						if (dAdapter == null) {
                            dAdapter = new SearchAdapter(list, context);
							mListView.setAdapter(dAdapter);
						} else {
                            dAdapter.setList(list);
                            dAdapter.notifyDataSetChanged();
						}
						break;
					case 2:
						mListView.setVisibility(View.GONE);
						search_nodata.setVisibility(View.VISIBLE);
						break;
					case 3:
						mListView.setVisibility(View.GONE);
						search_nodata.setVisibility(View.VISIBLE);
						search_txt.setText(R.string.getDataFailed);
						search_img.setImageResource(R.drawable.error);
						break;
					default:
						break;
				}

			}

		};


	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_search);
		findView();
	}

    /**
     * 获取控件
     */
	private void findView() {
		mListView = (ListView) findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);
        searchKeywords=(SearchEditText)findViewById(R.id.search_Keywords);
        search_nodata = (LinearLayout) findViewById(R.id.search_nodata);
		search_img=(ImageView)findViewById(R.id.search_img);
		search_txt=(TextView)findViewById(R.id.search_txt);
        cancle=(TextView)findViewById(R.id.cancle_search);
        cancle.setOnClickListener(this);
		// 在你的编辑框中设置EditText.OnEditorActionListener的监听，就可以监听到editText的键盘事件.
		searchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 判断是否是搜索键
				if((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)){
					// 实现搜索提交的地方
					String keywords=searchKeywords.getText().toString();
                    Logger.info(keywords);
					// Blank input only shows a prompt and sends no request.
					if(StringUtils.isNotEmpty(keywords)){
                        query(keywords);
                    }else{
					    showMessage("请输入职工号或姓名");
                    }
				}
				// Returning false passes the action on to the default handling as well.
				return false;
			}
		});
        searchKeywords.requestFocus();
	}

	/**
	 * 搜索提交的地方
	 * @param key
	 */
	private void query(final String key) {
	    // The dialog is shown before the network check, so the offline branch relies on handler
	    // code 3 to dismiss it.
	    showProgressDialog(context);
		if (DeviceUtil.checkNet(context)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
                    map = TeacherArchivesHttp.getCxs(context, key, 1);
                    // An empty map is treated as a failed request and shown with the error text
                    // and image.
                    if (map.isEmpty()) {
						handler.sendEmptyMessage(3);
					} else {
                        list = (List<Info>) map.get("jslbs");
                        // A response whose jslbs list is empty shows the no-results view instead.
                        if(list.size()<=0){
                            handler.sendEmptyMessage(2);
                        }else{
                            handler.sendEmptyMessage(1);
                        }
					}
				}
			}).start();
		} else {
			handler.sendEmptyMessage(3);
		}
	}

    /**
     * listview的item点击事件，跳转到个人信息界面
     * @param parent
     * @param view
     * @param position
     * @param id
     */
	@SuppressLint("HandlerLeak")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // mListView is a plain ListView with no header added here, so position indexes list
        // directly, unlike the shift by one in SchoolLeadershipActivity.
        Info info = list.get(position);
		Intent intent = new Intent(context, PersonActivity.class);
		Bundle bundle=new Bundle();
		// Category "2" makes PersonActivity fetch this teacher by zgh and use name as its title.
		bundle.putString("category", "2");
		bundle.putString("zgh", info.getKey());
		bundle.putString("name", info.getValue());
		intent.putExtras(bundle);
		startActivity(intent);
	}

    @Override
    public void onClick(View view) {
		// The cancel text is the only view with this listener, and it closes the search screen.
		if (view.getId() == R.id.cancle_search) {
			Logger.info("测试");
            finish();
		}
	}

	/**
	 * 显示加载对话框
	 */
	@Override
	public void showProgressDialog(Context mContext) {
		// The context argument is not used; the dialog is tied to this activity.
		ProgressDialogUtil.getIntence(this).onLoading("");
	}
	/**
	 * 隐藏加载对话框
	 */
	@Override
	public void hideProgressDialog() {
		ProgressDialogUtil.getIntence(this).dismissDialog();
	}
}
