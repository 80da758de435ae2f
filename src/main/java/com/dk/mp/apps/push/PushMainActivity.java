/*
 * Composes and sends a push message. Recipients come from a "persons" extra or, when that is
 * empty, from the class and student selection that PushChooseManActivity returns as Gson JSON. The
 * send button only has a click listener while the message field holds text, which the text watcher
 * adds and removes. Sending posts key, title, content and persons to xpush/push in an AsyncTask
 * and finishes the activity when the "jsonp" object reports code 200 and data true.
 */
package com.dk.mp.apps.push;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.push.entity.ClassEntity;
import com.dk.mp.apps.push.entity.StudentEntity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMainActivity extends MyActivity implements View.OnClickListener{
	private EditText mess;
	private Button send;
	private ImageButton addpersion;
	private TextView bitian, checkedstudentshow;
	private LinearLayout chooselinearlayout;
	/**
	 * persons is passed to the server unchanged; msgTitle comes from the intent and, when absent,
	 * is filled in at the first send.
	 */
	private String persons, msgTitle;
	private List<ClassEntity> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_contacts_push);
		setTitle("发送消息");
		msgTitle = getIntent().getStringExtra("msgTitle");
		initview();
	}

	private void initview() {
		mess = (EditText) findViewById(R.id.mess);
		mess.addTextChangedListener(textWatcher);
		send = (Button) findViewById(R.id.pushsendbutton);
		addpersion = (ImageButton) findViewById(R.id.addpersion);
		addpersion.setOnClickListener(this);
		chooselinearlayout = (LinearLayout) findViewById(R.id.chooselinearlayout);
		persons = getIntent().getStringExtra("persons");
		// The recipient chooser is only shown when no recipients were preset.
		if(persons==null || persons.equals("")) {
			chooselinearlayout.setVisibility(View.VISIBLE);
		}
		bitian = (TextView) findViewById(R.id.bitian);
		checkedstudentshow = (TextView) findViewById(R.id.checkedstudentshow);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.pushsendbutton) {
			// A returned class list passes this check even with no student checked, in which case
			// persons is sent as an empty string.
			if((persons==null || persons.equals("")) && (list==null || list.size()==0)) {
				showMessage("请选择发送的用户");
			} else {
				new AsyncTask<Void, Void, JSONObject>(){
					protected void onPreExecute() {
						showProgressDialog(PushMainActivity.this);
					};
					@Override
					protected JSONObject doInBackground(Void... params) {
						
						/*加入参数*/
						Map<String, String> map = new HashMap<String, String>();
						map.put("key", "YOUR_PUSH_KEY");
						if(msgTitle==null) {
							// Built from the stored user's name on the first send and kept in the
							// field, so later sends reuse it.
							msgTitle = "来自"+new CoreSharedPreferencesHelper(PushMainActivity.this).getUserInfo().getNameUser()+"老师的消息";
						}
						map.put("title", msgTitle);
						
						map.put("content", mess.getText().toString());
						if(persons != null && !persons.equals("")) {
							map.put("persons", persons);
						} else {
							// Each checked student's id is followed by a comma, so ids 3 and 7
							// give "3,7,". Only student flags count here, not a class's own
							// checked flag.
							String users = "";
							for(ClassEntity c : list) {
								for(StudentEntity s : c.getStudents()) {
									if(s.isChecked()) {
										users += s.getId() + ",";
									}
								}
							}
							map.put("persons", users);
						}
						
						JSONObject result = HttpClientUtil.getJsonByPost(PushMainActivity.this ,"xpush/push", map);
						return result;
					}

					@Override
					protected void onPostExecute(JSONObject result) {
						hideProgressDialog();
						if(result == null)
							showMessage("网络连接失败");
						else
							try {
								// The status sits inside a "jsonp" object; if it is missing,
								// getJSONObject throws and a parse error is shown.
								JSONObject data = result.getJSONObject("jsonp");
								if(data.getInt("code") == 200) {
									if(data.getBoolean("data")) {
										showMessage("发送成功");
										finish();
									} else {
										// When data is false the server's msg is shown and the
										// activity stays open so the user can resend.
										showMessage(data.getString("msg"));
									}
								} else {
									showMessage("服务端错误");
								}
							} catch(JSONException E) {
								E.printStackTrace();
								showMessage("数据解析错误");
							}
					}
				}.execute();
			}
		} else if(v.getId()==R.id.addpersion) {
			Intent intent = new Intent(this, PushChooseManActivity.class);
			// Request code 1 is not checked in onActivityResult; any result is handled the same
			// way.
			startActivityForResult(intent, 1);
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The chooser's cancel paths return an empty Intent, so this is null and the else branch
		// keeps the previous selection.
		String classesstring = data.getStringExtra("classes");
		if(classesstring!=null) {
			bitian.setVisibility(View.GONE);
			Gson gson = new Gson();
			list = gson.fromJson(classesstring, new TypeToken<ArrayList<ClassEntity>>(){}.getType());
			String showtext = "";
			// A checked class is shown by its name alone instead of listing its students.
			for(ClassEntity entity : list) {
				if(entity.isChecked()) {
					showtext +=  entity.getName() + ",";
				} else {
					for(StudentEntity st : entity.getStudents()) {
						if(st.isChecked()) {
							showtext += st.getName() + ",";
						}
					}
				}
			}		
			if(!StringUtils.isNotEmpty(showtext)) {
				bitian.setVisibility(View.VISIBLE);
				checkedstudentshow.setText(showtext);
			} else {
				// drop the trailing comma
				checkedstudentshow.setText(showtext.substring(0, showtext.length()-1));
			}
		} else {
			if(checkedstudentshow.getText().equals("")) {
				bitian.setVisibility(View.VISIBLE);
			} else {
				bitian.setVisibility(View.GONE);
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
			// The send button starts with no listener, so it stays inert until text is typed;
			// clearing the field removes the listener again and greys the button.
			if(!mess.getText().toString().equals("")) {
				send.setOnClickListener(PushMainActivity.this);
				send.setBackgroundColor(Color.rgb(33, 150, 243));
			} else {
				send.setOnClickListener(null);
				send.setBackgroundColor(Color.rgb(201, 201, 201));
			}
		}
	};
}
