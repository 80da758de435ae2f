/*
 * Lets the user pick message recipients from their classes. On create it posts to
 * apps/message/myClasses and turns each class into a type-0 row of a flat list. Tapping a class
 * row inserts its students as type-1 rows directly beneath it, or removes them again. The search
 * button passes the classes as JSON to PushStudentSearchActivity, and the returned student is
 * marked checked both in the adapter's classes and in any visible row. Confirm returns the
 * adapter's classes as Gson JSON under "classes" with RESULT_FIRST_USER; quit and back return
 * RESULT_CANCELED.
 */
package com.dk.mp.apps.push;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dk.mp.apps.push.adapter.ClassListAdapter;
import com.dk.mp.apps.push.entity.ClassEntity;
import com.dk.mp.apps.push.entity.ShowEntity;
import com.dk.mp.apps.push.entity.StudentEntity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.Result;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PushChooseManActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Parsed server classes; the same list is handed to the adapter, which expansion and confirm
	 * read through adapter.getClasses().
	 */
	private List<ClassEntity> classes;
	/**
	 * Flat rows shown by the adapter: type 0 for a class, type 1 for a student of the class row
	 * above it.
	 */
	private List<ShowEntity> list;
	private ClassListAdapter adapter;
	private ListView listview;
	private Button forsure, quit;
	private LinearLayout search;
	private Gson gson = new Gson();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_contacts_choose);
		initview();
		initDatas();
	}

	private void initview() {
		search = (LinearLayout) findViewById(R.id.search);
		search.setOnClickListener(this);
		listview = (ListView) findViewById(R.id.showlistview);
		list = new ArrayList<ShowEntity>();
		classes = new ArrayList<ClassEntity>();
		adapter = new ClassListAdapter(this, list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		forsure = (Button) findViewById(R.id.forsure);
		forsure.setOnClickListener(this);
		quit = (Button) findViewById(R.id.quit);
		quit.setOnClickListener(this);
	}

	private void initDatas() {
		new AsyncTask<Void, Void, Result>(){
			protected void onPreExecute() {
				showProgressDialog(PushChooseManActivity.this);
			};

			@Override
			protected Result doInBackground(Void... params) {
				Result result = HttpClientUtil.httpPost(PushChooseManActivity.this ,"apps/message/myClasses", null);
				return result;
			}

			
			protected void onPostExecute(Result result) {
				hideProgressDialog();
				// A Result code of 1 is treated as a network failure, the same as a null Result.
				if(result==null||result.getCode()==1){
					showMessage("网络连接失败");
				}else{
					try {
						if(result.getJson()!=null){
							if(result.getJson().getInt("code")==200){
								String json = result.getJson().get("data").toString();
								classes = gson.fromJson(json, new TypeToken<ArrayList<ClassEntity>>(){}.getType());
								list.clear();
								for(ClassEntity ce : classes) {
									// Each class starts as a type-0 row with no student rows
									// beneath it, so every class begins collapsed.
									list.add(new ShowEntity(ce.getId(), ce.getName(), 0, false));
								}
								adapter.setClasses(classes);
								adapter.notifyDataSetChanged();
							}else{
								showMessage("服务端错误");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showMessage("服务端错误");
					}
				}
			};
		}.execute();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.quit) {
			setResult(MyActivity.RESULT_CANCELED, new Intent());
			finish();
		} else if(v.getId() == R.id.forsure) {
			String classes = gson.toJson(adapter.getClasses());
			Intent intent = new Intent();
			// Gson writes a null list as the text "null"; turning it back into null makes the
			// caller see no extra.
			if(classes.equals("null")) classes = null;
			setResult(MyActivity.RESULT_FIRST_USER, intent.putExtra("classes", classes));
			finish();
		} else if(v.getId() == R.id.search) {
			Intent intent = new Intent(this, PushStudentSearchActivity.class);
			Gson gson = new Gson();
			intent.putExtra("classes", gson.toJson(classes));
			startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only class rows react here; taps on student rows do nothing in this handler.
		if(list.get(position).getType()==0) {
			// The class is collapsed when it is the last row or the next row is not a student row.
			if(position+1 == list.size() || list.get(position+1).getType() != 1) {
				int p = 0;
				int j = 0;
				// Counts class rows above the tapped one to get its index in the class list,
				// skipping student rows. Example: rows [A, s1, s2, B], tapping B at position 3
				// counts A only, so p is 1, which is B.
				for(int i=0; i<position; i++) {
					if(list.get(i).getType() == 0) {
						j++;
					}
					p = j;
				}
				List<StudentEntity> students = adapter.getClasses().get(p).getStudents();
				for(StudentEntity s : students) {
					// Each student is inserted at the same index, pushing earlier ones down, so
					// they appear in reverse order: students [x, y] show as y then x.
					list.add(position+1, new ShowEntity(s.getId(), s.getName(), 1, s.isChecked()));
				}
				adapter.notifyDataSetChanged();
			} else {
				// i is not advanced because each removal shifts the next row into position i; the
				// loop stops at the next class row or the end.
				for(int i=position+1; i<list.size(); ) {
					if(list.get(i).getType()==1) {
						list.remove(i);
					} else {
						break;
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling the search returns an Intent without "studentid", so nothing changes in that
		// case.
		String studentid = data.getStringExtra("studentid");
		if(studentid != null) {
			// Stays empty if no class holds the student, so no class row is updated below.
			String classid = "";
			for(ClassEntity cl : adapter.getClasses()) {
				boolean t = false;
				for(StudentEntity se : cl.getStudents()) {
					if(se.getId().equals(studentid)) {
						se.setChecked(true);
						t = true;
						classid = cl.getId();
						break;
					}
				}
				if(t) break;
			}
			for(ShowEntity se : list) {
				if(se.getId().equals(classid) && se.getType() == 0) {
					// The owning class row gets the uncheck drawable as its background.
					se.setBg(R.drawable.uncheck);
					adapter.notifyDataSetChanged();
					break;
				}
			}
			for(ShowEntity se : list) {
				// Only matches when the class is expanded; otherwise the checked flag set above is
				// read when its student rows are next created.
				if(se.getId().equals(studentid) && se.getType()==1) {
					se.setChecked(true);
					adapter.notifyDataSetChanged();
					break;
				}
			}
			return ;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press acts like quit, returning RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(MyActivity.RESULT_CANCELED, new Intent());
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
