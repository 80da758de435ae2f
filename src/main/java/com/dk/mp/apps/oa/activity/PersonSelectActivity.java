/*
 * Lets the user pick people for a countersign ("HQ") or approval ("SP") step of a document. init
 * loads the candidate list on a worker thread according to the "action" extra. Handler message 1
 * marks people already in the incoming "person" extra as checked, shows the list and turns on text
 * filtering. The search box drives the adapter's filter as the user types. The confirm button
 * returns the checked people under "person" with RESULT_OK, but only after loading has finished.
 * Message 2 reports a submit result, broadcasts "update_count" and goes back to MainActivity.
 */
package com.dk.mp.apps.oa.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.adapter.PersonSelectAdapter;
import com.dk.mp.apps.oa.entity.Person;
import com.dk.mp.apps.oa.manager.OAManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonSelectActivity extends MyActivity implements View.OnClickListener {
	private EditText mSearchEditText;
	
	private ImageButton mQueryPersonExitBtn;
	private ListView mPersonListView;
	private PersonSelectAdapter adapter;
	private RelativeLayout mNotShowPerson;
	private Filter mFilter;
	private ArrayList<Person> selectList;
	private String token;
	private String mAction;
	private String mDocId;
	private String mDocStepId;
	private String mActionCode;
	
	private List<Person> persons;
	
	/**
	 * Set by messages 0 and 1. Until then the confirm button does nothing, and it stays false when
	 * action is neither "HQ" nor "SP", since no load starts then.
	 */
	private boolean mStatus = false;//判断网络请求是否完成 true为请求完成

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Message 0 shows the empty placeholder in place of the list.
			case 0:
				hideProgressDialog();
				
				mPersonListView.setVisibility(View.GONE);
				mNotShowPerson.setVisibility(View.VISIBLE);
				mStatus = true;
				break;
			case 1:
				// Matches by userId, comparing every loaded person with every pre-selected one.
				// For example, persons A, B, C with selectList [B] leaves only B checked.
				if(selectList.size() > 0){
					for (int i = 0; i < persons.size(); i++) {
						for (int j = 0; j < selectList.size(); j++) {
							if(persons.get(i).getUserId().equals(selectList.get(j).getUserId())){
								persons.get(i).setChecked(true);
							}
						}
					}
				}
				
				hideProgressDialog();
				
				mPersonListView.setVisibility(View.VISIBLE);
				mNotShowPerson.setVisibility(View.GONE);
				adapter = new PersonSelectAdapter(PersonSelectActivity.this, persons);
				mPersonListView.setAdapter(adapter);
				// The filter exists only once the adapter does, so the text watcher is attached
				// only after this point.
				mPersonListView.setTextFilterEnabled(true);
				mFilter = adapter.getFilter();
				setSearchEdit();
				mStatus = true;
				break;
			case 2:
				// msg.obj must hold a Boolean, which is unboxed here.
				boolean res = (Boolean) msg.obj;
				if(res){
					String hint = "";
					if("HQ".equals(mAction)){
						hint = "会签成功";
					}else {
						hint = "审批成功";
					}
					Toast.makeText(PersonSelectActivity.this, hint, Toast.LENGTH_SHORT).show();
					sendBroadcast(new Intent("update_count"));
					
					Intent i = new Intent(PersonSelectActivity.this, MainActivity.class);
					// CLEAR_TOP together with SINGLE_TOP brings the existing MainActivity to the
					// front and finishes the screens above it, rather than starting a new one.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(i);
					finish();
					startAnim(1);
				}else {
					String hint = "";
					if("HQ".equals(mAction)){
						hint = "会签失败";
					}else {
						hint = "审批失败";
					}
					Toast.makeText(PersonSelectActivity.this, hint, Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
		};
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_person_select);
		setTitle("联系人");
		setRightText("确定", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When message 0 left no adapter, an empty list is returned under "person".
				if(mStatus){
					if(adapter != null){
						Intent resultIntent = new Intent();
						resultIntent.putParcelableArrayListExtra("person", adapter.getCheckedPersonList());
						setResult(RESULT_OK, resultIntent);
						finish();
						startAnim(2);
					}else {
						Intent resultIntent = new Intent();
						resultIntent.putParcelableArrayListExtra("person", new ArrayList<Person>());
						setResult(RESULT_OK, resultIntent);
						finish();
						startAnim(2);
					}
				}
			}
		});
		// "HQ" loads with getHqUser and the actioncode extra; "SP" loads with getFlowPersonList,
		// docId and docStepId.
		mAction = getIntent().getStringExtra("action");//传过来的动作标记 区分会签、审批
		mDocId = getIntent().getStringExtra("docId");
		mDocStepId = getIntent().getStringExtra("docStepId");
		mActionCode = getIntent().getStringExtra("actioncode");
		selectList = getIntent().getParcelableArrayListExtra("person");
		init();
	}

	private void init() {
		mSearchEditText = (EditText) this.findViewById(R.id.id_edit);
		//更换查询框的图标
        Drawable queryDrawable = this.getResources().getDrawable(R.drawable.yellowpage_query);
        // setCompoundDrawables draws only within the bounds set here, so the icon appears at half
        // its natural width and height.
        queryDrawable.setBounds(0, 0, queryDrawable.getIntrinsicWidth() / 2, queryDrawable.getIntrinsicHeight() / 2);
        mSearchEditText.setCompoundDrawables(queryDrawable, null, null, null);
        
        mQueryPersonExitBtn = (ImageButton) this.findViewById(R.id.id_query_exit);
        mPersonListView = (ListView) this.findViewById(R.id.id_person_select_list);
        mNotShowPerson = (RelativeLayout) this.findViewById(R.id.id_not_show_person);
        
        mQueryPersonExitBtn.setOnClickListener(this);
        mPersonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Person person = (Person) adapter.getItem(position);
				// Toggles the flag on the adapter's item, and notifyDataSetChanged redraws the
				// checkboxes.
				person.setChecked(!person.isChecked());
				adapter.notifyDataSetChanged();
			}
		});
        
        // MainActivity stores this token after a successful login.
        token = new CoreSharedPreferencesHelper(this).getValue("oa_token");
        
        //根据action获取不同的人员列表 HQ为会签 SP为审批
        if("HQ".equals(mAction)){
        	ProgressDialogUtil.getIntence(this).onLoading(null);
        	new Thread(){
    			public void run() {
    				persons = OAManager.getIntence().getHqUser(PersonSelectActivity.this, token, mActionCode);
    				handler.sendEmptyMessage(1);
    			};
    		}.start();
        }else if("SP".equals(mAction)){
        	ProgressDialogUtil.getIntence(this).onLoading(null);
        	new Thread(){
    			public void run() {
    				persons = OAManager.getIntence().getFlowPersonList(PersonSelectActivity.this, token, mDocId, mDocStepId);
    				handler.sendEmptyMessage(1);
    			};
    		}.start();
        }
	}

	/**
	 * 设置联系人EditText的一些操作
	 */
	private void setSearchEdit() {
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button is visible only while the box has text.
				if (TextUtils.isEmpty(s)) {
					mQueryPersonExitBtn.setVisibility(View.GONE);
	            } else {
	            	mQueryPersonExitBtn.setVisibility(View.VISIBLE);
	            }
	            doAfterTextChanged();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				doBeforeTextChanged();
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	public boolean enoughToFilter() {
        // Any character counts, so typing "  " (length 2) still filters, with the trimmed text "".
        return mSearchEditText.getText().length() > 0;
    }
	
	private void doBeforeTextChanged() {
        // Shows the list again if message 0 had hidden it.
        if (mPersonListView.getVisibility() == View.GONE) {
        	mPersonListView.setVisibility(View.VISIBLE);
        }
    }
	
	private void doAfterTextChanged() {
        if (enoughToFilter()) {
            if (mFilter != null) {
                mFilter.filter(mSearchEditText.getText().toString().trim());
            }
        } else {
            doBeforeTextChanged();
            if (mFilter != null) {
                mFilter.filter(null);
            }
        }
    }
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.id_query_exit){
			// Clearing the text fires the watcher, which hides the clear button and calls
			// filter(null).
			mSearchEditText.setText("");
		}
	}
}
