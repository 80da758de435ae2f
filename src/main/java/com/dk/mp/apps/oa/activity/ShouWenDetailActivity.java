/*
 * Shows one incoming document, either pending (dealState "0") or already handled, and lets the
 * user countersign it. onCreate reads the stored token and the intent extras and finds the views.
 * getList then loads the document on a worker thread: from the server when the network is up,
 * otherwise from JSON cached in shared preferences under the request URL. It then posts message 3
 * to mHandler, which runs fillUi on the main thread to fill the fields, flag attachments already
 * on disk and build the adapters. Messages 0 and 1 report attachment downloads, and the clickable
 * views open other screens using the loaded document's ids.
 */
package com.dk.mp.apps.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.adapter.AttachAdapter;
import com.dk.mp.apps.oa.adapter.FlowInfoAdapter;
import com.dk.mp.apps.oa.adapter.StepInfoAdapter;
import com.dk.mp.apps.oa.entity.Attachment;
import com.dk.mp.apps.oa.entity.FlowInfo;
import com.dk.mp.apps.oa.entity.ShouWenDoc;
import com.dk.mp.apps.oa.manager.OAManager;
import com.dk.mp.apps.oa.widget.NoScrollListView;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.core.util.StringUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收文待办已办页 包含会签
 * 
 */

public class ShouWenDetailActivity extends MyActivity implements View.OnClickListener{

	private TextView id_sw_filetype;
	
	private TextView mTitle;
	private TextView mPriority;	
	private TextView mFileDate;
	private TextView mEndDate;
	private TextView mFileDept;
	private TextView mDeptName;
	private TextView mIncomingDate;
	
	private RelativeLayout mZw;
	
	private LinearLayout mAttachWrapper;
	private NoScrollListView mAttachListView;
	
	private LinearLayout mFlowInfoWrapper;
	private NoScrollListView mFlowInfoListView;
	
	private LinearLayout mButtonWrapper;
	private RelativeLayout mOkButton;
	private RelativeLayout mHQButton;//会签
	
	/**
	 * Written by the worker thread in getList and read on the main thread after message 3; null
	 * when nothing could be loaded or parsed.
	 */
	private ShouWenDoc mShouWenDoc;
	private String token;
	
	CoreSharedPreferencesHelper shareHelper;
	/**
	 * Must be supplied: getList and findUi call equals on it. "0" selects the pending URL, and any
	 * other value selects the handled URL.
	 */
	private String dealState;
	private String title;
	private String docId;
	
	/**
	 * Stays null until fillUi finds at least one attachment, which is why mHandler checks it
	 * before refreshing.
	 */
	AttachAdapter attachAdapter;//更新下载状态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_shouwen_view);
		
		shareHelper = new CoreSharedPreferencesHelper(this);
		token = shareHelper.getValue("oa_token");
		
		dealState = getIntent().getStringExtra("dealState");
		title = getIntent().getStringExtra("title");
		docId = getIntent().getStringExtra("docId");

		// "0" gives the pending title; every other value, including a missing extra, gives the
		// handled title.
		setTitle("收文"+("0".equals(dealState)?"待办":"已办")+"详情");

		findUi();
		
		getList();
	}
	
	public void getList(){
		// The dialog is dismissed in mHandler on message 3, which both branches below always send.
		ProgressDialogUtil.getIntence(this).onLoading("");
		if (DeviceUtil.checkNet(this)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Logger.error("-----id------" + docId);
					
					String url = "";
					// The URL is also the cache key read by the offline branch, so both branches
					// must build it the same way; the pending endpoint takes docId and the handled
					// one takes DOCID.
					if(dealState.equals("0")){//待办
						url = "apps/oa/getSWDetail?token=" + token +"&docId=" + docId;
					} else {
						url = "apps/oa/getFWYiBanShouWenDetail?token=" + token+"&DOCID=" + docId;
					}					
					
					 // Sending message 3 hands the result to the main thread, where the views may
					 // be touched.
					 mShouWenDoc = OAManager.getIntence().getOASWInfos(ShouWenDetailActivity.this, url);
					 mHandler.sendEmptyMessage(3);
				}
			}).start();
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String url = "";
					if(dealState.equals("0")){//待办
						url = "apps/oa/getSWDetail?token=" + token +"&docId=" + docId;
					} else {
						url = "apps/oa/getFWYiBanShouWenDetail?token=" + token+"&DOCID=" + docId;
					}		
					
					//无网络时读取缓存的数据
					String json = shareHelper.getValue(url);
					Logger.info("json:" + json);
					// When no JSON is cached or parsing throws, mShouWenDoc keeps its previous
					// value (null on first load) and fillUi shows the load-failed toast.
					if (json != null) {
						try {
							mShouWenDoc = OAManager.getIntence().JsonOASWUtil(ShouWenDetailActivity.this, new JSONObject(json));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					mHandler.sendEmptyMessage(3);
				}
			}).start();
		}
	}
	
	private void findUi(){
		id_sw_filetype = (TextView)findViewById(R.id.id_sw_filetype);
		mTitle = (TextView)findViewById(R.id.id_sw_title);
		mPriority = (TextView)findViewById(R.id.id_sw_priority);
		mFileDate = (TextView)findViewById(R.id.id_sw_filedate);
		mEndDate = (TextView)findViewById(R.id.id_sw_enddate);
		mFileDept = (TextView)findViewById(R.id.id_sw_filedept);
		mDeptName = (TextView)findViewById(R.id.id_sw_deptname);
		mIncomingDate = (TextView)findViewById(R.id.id_sw_incomingdate);
		
		mZw = (RelativeLayout)findViewById(R.id.id_sw_zw);
		
		mAttachWrapper = (LinearLayout)findViewById(R.id.id_fujian_wrapper);
		mAttachListView = (NoScrollListView)findViewById(R.id.id_detail_fujian_list);
		
		mFlowInfoWrapper = (LinearLayout)findViewById(R.id.id_flowinfo_wrapper);
		mFlowInfoListView = (NoScrollListView)findViewById(R.id.id_detail_flowinfo_list);
		
		mButtonWrapper = (LinearLayout)findViewById(R.id.id_button_wrapper);	
		mOkButton = (RelativeLayout)findViewById(R.id.id_ok);
		mHQButton = (RelativeLayout)findViewById(R.id.id_huiqian);
		
		// Only state "1" hides the whole action row; other non-"0" values keep it visible.
		if(dealState.equals("1")){
			mButtonWrapper.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may update views.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 0 and 1 report whether an attachment download succeeded; mHandler is passed to
			// both adapters, and the refresh lets attachAdapter show the new state.
			case 0:
                Toast.makeText(ShouWenDetailActivity.this, "下载成功", Toast.LENGTH_SHORT).show();                
                if (null != attachAdapter) {
                	attachAdapter.notifyDataSetChanged();
				}
				break;
			case 1:
                Toast.makeText(ShouWenDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();                
                if (null != attachAdapter) {
                	attachAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
				fillUi(mShouWenDoc);
				hideProgressDialog();
			default:
				break;
			}
		}
	};

	
	/**
	 * Each field gets its label, followed by the value or by "无" when the value is empty. A null
	 * doc shows a toast and returns early, so no click listeners are attached.
	 */
	private void fillUi(ShouWenDoc doc){
		
		//标题，紧急程度，来文日期，办理期限，来文单位，拟稿单位，收文日期
		if(doc != null){
			if (StringUtils.isNotEmpty(doc.getTitle())) {
				mTitle.setText("标题："+doc.getTitle());	
			} else {
				mTitle.setText("标题："+"无");	
			}
			if (StringUtils.isNotEmpty(doc.getPriorities())) {
				mPriority.setText("紧急程度："+doc.getPriorities());
			} else {
				mPriority.setText("紧急程度："+"无");
			}
			if (StringUtils.isNotEmpty(doc.getFiledate())) {
				mFileDate.setText("来文日期："+doc.getFiledate());
			} else {
				mFileDate.setText("来文日期："+"无");
			}
			if (StringUtils.isNotEmpty(doc.getEnddate())) {
				mEndDate.setText("办理期限："+doc.getEnddate());
			} else {
				mEndDate.setText("办理期限："+"无");
			}
			if (StringUtils.isNotEmpty(doc.getFiledept())) {
				mFileDept.setText("来文单位："+doc.getFiledept());
			} else {
				mFileDept.setText("来文单位："+"无");
			}
			if (StringUtils.isNotEmpty(doc.getDeptname())) {
				mDeptName.setText("拟稿单位："+doc.getDeptname());
			} else {
				mDeptName.setText("拟稿单位："+"无");
			}
			if (StringUtils.isNotEmpty(doc.getIncomingdate())) {
				mIncomingDate.setText("收文日期："+doc.getIncomingdate());
			} else {
				mIncomingDate.setText("收文日期："+"无");
			}
			
		} else {
			Toast.makeText(ShouWenDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The listeners are attached only after a successful load, so onClick can rely on
		// mShouWenDoc being non-null.
		mZw.setOnClickListener(ShouWenDetailActivity.this);
		mOkButton.setOnClickListener(ShouWenDetailActivity.this);
		mHQButton.setOnClickListener(ShouWenDetailActivity.this);
		
		showButton(doc.getActioncode(), doc.getBsend());
		
		// Attachments already saved locally are flagged before the adapter is built, so the list
		// opens with the right downloaded state.
		if(doc.getFujian().size() > 0){
            mAttachWrapper.setVisibility(View.VISIBLE);
			int len = doc.getFujian().size();//附件
			
			//判断已下载的文件
			for(int i = 0; i < len; i++){
				if(isFileExits(docId, doc.getFujian().get(i).getName())){
					doc.getFujian().get(i).setDownloaded(true);
				}
			}
			
			attachAdapter = new AttachAdapter(this,doc.getFujian(), docId, mHandler);
			mAttachListView.setAdapter(attachAdapter);
		} else {
			mAttachWrapper.setVisibility(View.GONE);//gone
		}
		
		
		// Walks each flow entry, then its steps, then each step's attachments, flagging those
		// already on disk; entries with a null step list are skipped.
		if (doc.getFlowInfo().size() > 0) {
			mFlowInfoWrapper.setVisibility(View.VISIBLE);
			
			int len = doc.getFlowInfo().size();//流程信息 内有流程 附件
			
			int stepLen;
			for(int i = 0; i < len; i++){
				if(doc.getFlowInfo().get(i).getStepInfoList() != null){
					stepLen = doc.getFlowInfo().get(i).getStepInfoList().size();
					if(stepLen > 0){
						int attachLen;
						List<FlowInfo.StepInfo> stepInfos = doc.getFlowInfo().get(i).getStepInfoList();
						for(int j = 0; j < stepLen; j++){
							attachLen = stepInfos.get(j).getAttachments().size();
							if(attachLen > 0){
								for(int k = 0; k < attachLen; k++){
									Attachment attachment = stepInfos.get(j).getAttachments().get(k);
									if(isFileExits(docId, attachment.getName())){
										attachment.setDownloaded(true);
									}
								}
							}
						}
					}
				}
			}
			FlowInfoAdapter flowInfoAdapter = new FlowInfoAdapter(this, doc.getFlowInfo(),docId, mHandler);					
			mFlowInfoListView.setAdapter(flowInfoAdapter);
			
			
			// Called after setAdapter so the helper works on the flow rows just set.
			StepInfoAdapter.setListViewHeightBasedOnChildren(mFlowInfoListView);
		} else {
			mFlowInfoWrapper.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 待办--判断决定是否显示会签按钮
	 * 已办
	 */
	private void showButton(String actionCode, String bSend){
		//judge ActionCode if start with "HQ" show the "会签" button
		if(actionCode.startsWith("HQ")){
			// Acts only when actionCode starts with "HQ": a bSend of "1" hides the countersign
			// button, and any other value shows it. Other codes leave the layout's default
			// visibility. actionCode must not be null.
			if("1".equals(bSend)){
				mHQButton.setVisibility(View.GONE);
			} else {
				mHQButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.id_sw_zw){//正文
			Intent intent = new Intent(ShouWenDetailActivity.this, DetailActivity.class);
			// The body screen is opened with empty content.
			intent.putExtra("content", "");//正文
			startActivity(intent);
			startAnim(1);
		} else if(v.getId() == R.id.id_ok){//处理
			// The handle ("SP") and countersign ("HQ") intents differ only in the action extra;
			// both pass the document ids, the send flag and the action code from the loaded
			// document.
			Intent intent = new Intent(ShouWenDetailActivity.this, PersonSubmitActivity.class);
			intent.putExtra("action", "SP");
			intent.putExtra("docId", mShouWenDoc.getDocid());
			intent.putExtra("docStepId", mShouWenDoc.getDocstepid());
			intent.putExtra("bsend", mShouWenDoc.getBsend());
			intent.putExtra("actioncode", mShouWenDoc.getActioncode());
			// The employee id comes from the user info stored in shared preferences.
			intent.putExtra("empid", shareHelper.getUserInfo().getIdUser());//员工号
			startActivity(intent);
			startAnim(1);
		} else if(v.getId() == R.id.id_huiqian){
			Intent intent = new Intent(ShouWenDetailActivity.this, PersonSubmitActivity.class);
			intent.putExtra("action", "HQ");//会签
			intent.putExtra("docId", mShouWenDoc.getDocid());
			intent.putExtra("docStepId", mShouWenDoc.getDocstepid());
			intent.putExtra("bsend", mShouWenDoc.getBsend());
			intent.putExtra("actioncode", mShouWenDoc.getActioncode());
			intent.putExtra("empid", shareHelper.getUserInfo().getIdUser());
			Log.i("devlog", "startActivity");
			startActivity(intent);
			startAnim(1);
			
		}
	}
	
	/**
	 * True when a file named by fileName(id, title) exists under ImageUtil.DOWNLOADPATH.
	 */
	public boolean isFileExits(String id, String title){
		boolean isE;
		File file = new File(ImageUtil.DOWNLOADPATH + fileName(id, title));
		if (!file.exists()) {
			isE = false;
		} else {
			isE = true;
		}
		return isE;
	}
	
	/**
	 * Joins id and title with no separator and replaces both slash kinds with underscores, so the
	 * name cannot point into a subdirectory; for example, id "12" and title "a/b.doc" give
	 * "12a_b.doc".
	 */
	public String fileName(String id, String title){
		String fileN = id + title;
		return fileN.replace('/', '_').replace('\\', '_');
	}

}
