/*
 * A search screen for the welcome statistics. The typed keyword and a batch id from the caller are
 * sent to a query endpoint on a worker thread. The JSON "data" array is parsed with Gson into
 * QueryPerson objects stored in list, and handler brings control back to the UI thread to show the
 * results or an empty-state text. Tapping a result opens WelDoActivity for that person. The "pc"
 * extra must be supplied by the caller, because query reads the field that findView fills from it.
 */
package com.dk.mp.apps.welstats;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.welcome.activity.WelDoActivity;
import com.dk.mp.apps.welstats.adapter.PersonAdapter;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeSearchActivity extends MyActivity implements
		AdapterView.OnItemClickListener {

	private ListView mListView;

	private PersonAdapter mAdapter;

	private TextView txt;

	/**
	 * The worker thread writes this before posting message 1, and the handler and onItemClick read
	 * it. It stays null until a search succeeds.
	 */
	private List<QueryPerson> list;

	private Gson gson = new Gson();

	private String pc;

	private EditText searchtext;

	private Button searchbutton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_student_query);
		findView();

	}

	private void findView() {
		mListView = (ListView) findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);

		txt = (TextView) findViewById(R.id.txts);

		searchbutton = (Button) findViewById(R.id.searchbutton);

		searchtext = (EditText) findViewById(R.id.searchtext);

		// The button beside the box closes the screen; a search starts only from the keyboard
		// action.
		searchbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 finish();
			}
		});
		
		pc = this.getIntent().getStringExtra("pc");

		searchtext
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
										   KeyEvent event) {
						// Handled for the keyboard's search action, which comes without a key
						// event, and for the press of a hardware enter key. Empty input shows a hint
						// instead of querying.
						if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)
								&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

							String str = searchtext.getText().toString();

							if ("".equals(str)) {
								showMessage(R.string.searchHint);
							} else {
								query(str);
							}
							return true;
						}
						return false;
					}
				});
	}

	private void query(final String key) {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {

				JSONObject s;
				try {
					s = HttpClientUtil.getJsonByGet(WelcomeSearchActivity.this,
							"apps/welStatsRest/query?pc=" + pc+"&key="+key);

					if (s == null) {
						// -1 marks a failed request. The handler then shows the network error.
						handler.sendEmptyMessage(-1);
					} else {
						JSONArray array = s.getJSONArray("data");
						// TypeToken carries the generic List<QueryPerson> type that Gson needs,
						// because a plain class literal would lose the element type.
						list = gson.fromJson(array.toString(),
								new TypeToken<List<QueryPerson>>() {
								}.getType());
						handler.sendEmptyMessage(1);
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(-1);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(-1);
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any value other than -1 is treated as success, and list is then read.
			if (msg.what == -1) {
				hideProgressDialog();
				showMessage("网络访问失败");
			} else {
				// An empty result hides the list and shows txt as the empty-state view.
				if (list.size() == 0) {
					mListView.setVisibility(View.GONE);
					txt.setVisibility(View.VISIBLE);
				} else {
					mAdapter = new PersonAdapter(WelcomeSearchActivity.this, list);
					mListView.setAdapter(mAdapter);
					mListView.setVisibility(View.VISIBLE);
					txt.setVisibility(View.GONE);
				}
				hideProgressDialog();
			}
		};
	};

	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The id and the fixed searchtype "1" are the extras WelDoActivity receives from this
		// screen.
		String idUser = list.get(position).getId();
		Intent intent = new Intent();
		intent.setClass(WelcomeSearchActivity.this, WelDoActivity.class);
		intent.putExtra("idUser",idUser);
		intent.putExtra("searchtype","1");
		startActivity(intent);
	}

}
