/*
 * Searches students by name across the classes passed in as Gson JSON under the "classes" extra.
 * initDatas flattens every class's students into SearchShowEntity rows in alldatas. Each text
 * change refills the adapter's list with the rows whose student name contains the query. Quit and
 * back return RESULT_CANCELED with an empty Intent.
 */
package com.dk.mp.apps.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dk.mp.apps.push.adapter.StudentSearchListAdapter;
import com.dk.mp.apps.push.entity.ClassEntity;
import com.dk.mp.apps.push.entity.SearchShowEntity;
import com.dk.mp.apps.push.entity.StudentEntity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PushStudentSearchActivity extends MyActivity {
	private ListView listview;
	private StudentSearchListAdapter adapter;
	private List<ClassEntity> classes;
	/**
	 * list backs the adapter and is refilled in place; alldatas holds every student and is built
	 * once.
	 */
	private List<SearchShowEntity> list, alldatas;
	private EditText searchtext;
	private Button quit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_push_student_search);
		Gson gson = new Gson();
		// Parsed before initDatas, which walks this list.
		classes = gson.fromJson(getIntent().getStringExtra("classes"), new TypeToken<ArrayList<ClassEntity>>(){}.getType());
		initview();
		initDatas();
	}

	private void initview() {
		searchtext = (EditText) findViewById(R.id.searchtext);
		searchtext.addTextChangedListener(textWatcher);
		listview = (ListView) findViewById(R.id.studentsearchlistview);
		list = new ArrayList<SearchShowEntity>();
		alldatas = new ArrayList<SearchShowEntity>();
		adapter = new StudentSearchListAdapter(this, list);
		listview.setAdapter(adapter);
		quit = (Button) findViewById(R.id.quit);
		quit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				setResult(MyActivity.RESULT_CANCELED, new Intent());
				finish();
			}
		});
	}

	private void initDatas() {
		for(ClassEntity ce : classes) {
			for(StudentEntity st : ce.getStudents()) {
				// Each row carries its class name, so students with the same name in different
				// classes can be told apart.
				alldatas.add(new SearchShowEntity(st.getId(), st.getName(), ce.getName()));
			}
		}
	}
	
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String search = searchtext.getText().toString();
			// Clearing the field leaves the last results shown, because the list is only rebuilt
			// for a non-empty query.
			if(!search.equals("")) {
				list.clear();
				for(SearchShowEntity e : alldatas) {
					// A case-sensitive substring match: the query "an" matches "Zhang" but not
					// "Anna".
					if(e.getStudentname().indexOf(search) != -1) {
						list.add(e);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press acts like quit, returning RESULT_CANCELED with an empty Intent.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(MyActivity.RESULT_CANCELED, new Intent());
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
