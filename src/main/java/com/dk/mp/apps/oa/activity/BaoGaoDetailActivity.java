/*
 * Shows one request report (请示报告) as pending or done, chosen by the dealState extra. onCreate
 * reads the token from shared preferences along with the intent extras, findUi binds the views,
 * and getList loads the report on a background thread. Online, it loads from the server. Offline,
 * it parses JSON cached in shared preferences under the same request url. Either way, getList
 * posts message 3 to mHandler, whose handler runs fillUi on the main thread. fillUi marks
 * attachments already on disk as downloaded and wires the click listeners. onClick either opens
 * the report content, as a downloaded file or as HTML in DetailActivity, or starts
 * PersonSubmitActivity with action SP or HQ.
 */
package com.dk.mp.apps.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dk.mp.apps.oa.entity.BaoGaoDoc;
import com.dk.mp.apps.oa.entity.FlowInfo;
import com.dk.mp.apps.oa.manager.OAManager;
import com.dk.mp.apps.oa.widget.NoScrollListView;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.FileUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.core.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoGaoDetailActivity extends MyActivity implements View.OnClickListener {
	
	private LinearLayout mAttachWrapper;
	private NoScrollListView mAttachListView;
	private AttachAdapter attachAdapter;
	private LinearLayout mFlowInfoWrapper;
	private NoScrollListView mFlowInfoListView;
	private LinearLayout mButtonWrapper;
	private RelativeLayout mOkButton;
	private RelativeLayout mHQButton;
	private RelativeLayout mReportContent;
	
	private TextView mTitle;
	private TextView mOrgName;
	private TextView mReportUserName;
	private TextView mApplyName;
	
	private BaoGaoDoc mBaoGaoDoc;

	/**
	 * Source of the token, of the cached report JSON used offline, and of the user id sent to the
	 * submit screen.
	 */
	CoreSharedPreferencesHelper shareHelper;
	private String token;
	/**
	 * dealState "0" means pending (待办); any other value is shown as done (已办).
	 */
	private String dealState,title,docId,reportId;
	/**
	 * Set by onClick just before the report content is downloaded, so that the next message 0
	 * opens that file; both fields are reset after it is opened.
	 */
	private boolean isOpen = false;
	private String filePath = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_baogao_view);
		
		shareHelper = new CoreSharedPreferencesHelper(this);
		token = shareHelper.getValue("oa_token");
		dealState = this.getIntent().getStringExtra("dealState");
		title = this.getIntent().getStringExtra("title");
		docId = this.getIntent().getStringExtra("docId");
		reportId = this.getIntent().getStringExtra("reportId");
		// For example, dealState "0" gives the title 请示报告待办详情, and "1" gives 请示报告已办详情.
		setTitle("请示报告" + ("0".equals(dealState)? "待办" : "已办") + "详情");

		findUi();
		getList();
	}

	/**
	 * The loading dialog shown here is hidden only when message 3 is handled, which both branches
	 * send.
	 */
	public void getList(){
		ProgressDialogUtil.getIntence(this).onLoading("");
		if (DeviceUtil.checkNet(this)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String url = "";
					// Pending reports are requested by docId alone; done reports also need
					// reportId. The offline branch reads its cache with a url built the same way,
					// so both branches must build identical strings.
					if(dealState.equals("0"))
					{
						url = "apps/oa/getQSBGDetail?token=" + token + "&docId=" + docId;
					}else{
						url = "apps/oa/getYiBanQSBGXQ?token=" + token + "&DOCID=" + docId +"&REPORTID="+reportId;
					}
					Logger.error("-----id------"+docId);
					mBaoGaoDoc = OAManager.getIntence().getOABGInfos(BaoGaoDetailActivity.this, url);
					// Message 3 is sent even when mBaoGaoDoc is still null, and fillUi then shows
					// the failure toast.
					mHandler.sendEmptyMessage(3);
				}
			}).start();
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String url = "";
					if(dealState.equals("0"))
					{
						url = "apps/oa/getQSBGDetail?token=" + token + "&docId=" + docId;
					}else{
						url = "apps/oa/getYiBanQSBGXQ?token=" + token + "&DOCID=" + docId +"&REPORTID="+reportId;
					}
					String json = shareHelper.getValue(url);
					Logger.info("json:"+json);
					// If nothing is cached or the JSON fails to parse, message 3 goes out with no
					// report, so fillUi shows the failure and the progress dialog is hidden.
					if(json!=null){
						try {
							mBaoGaoDoc = OAManager.getIntence().JsonOABGUtil(BaoGaoDetailActivity.this, new JSONObject(json));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					mHandler.sendEmptyMessage(3);
				}
			}).start();
		}
	}
	
	private void findUi() {
		mTitle = (TextView) this.findViewById(R.id.id_bg_title);
		mOrgName = (TextView) this.findViewById(R.id.id_bg_orgname);
		mReportUserName = (TextView) this.findViewById(R.id.id_bg_report_user_name);
		mApplyName = (TextView) this.findViewById(R.id.id_bg_applytime);
		mReportContent = (RelativeLayout) this.findViewById(R.id.id_bg_report_content);
		
		mAttachWrapper = (LinearLayout) this.findViewById(R.id.id_fujian_wrapper);
		mAttachListView = (NoScrollListView) this.findViewById(R.id.id_detail_fujian_list);
		
		mFlowInfoWrapper = (LinearLayout) this.findViewById(R.id.id_flowinfo_wrapper);
		mFlowInfoListView = (NoScrollListView) this.findViewById(R.id.id_detail_flowinfo_list);
		
		mButtonWrapper = (LinearLayout) this.findViewById(R.id.id_button_wrapper);
		mOkButton = (RelativeLayout) this.findViewById(R.id.id_ok);
		mHQButton = (RelativeLayout) this.findViewById(R.id.id_huiqian);
		
		// Done reports hide the whole button row; pending reports keep it, although showButton may
		// still hide the HQ button inside it.
		if(dealState.equals("1"))
		{
			mButtonWrapper.setVisibility(View.GONE);
		}
	}
	
	private void fillUi(BaoGaoDoc doc)
	{
		// Returning here leaves the click listeners unset, so onClick cannot run with a null
		// mBaoGaoDoc.
		if (doc == null) {
			Toast.makeText(BaoGaoDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if(StringUtils.isNotEmpty(doc.getTitle())){
			mTitle.setText("标题："+ doc.getTitle());
		}else{
			mTitle.setText("标题：无");
		}
		if(StringUtils.isNotEmpty(doc.getOrgname())){
			mOrgName.setText("申请部门："+ doc.getOrgname());
		}else{
			mOrgName.setText("申请部门：无");
		}
		if(StringUtils.isNotEmpty(doc.getReportusername())){
			mReportUserName.setText("申请人："+ doc.getReportusername());
		}else{
			mReportUserName.setText("申请人：无");
		}
		
		if(StringUtils.isNotEmpty(doc.getApplytime())){
			mApplyName.setText("送件时间："+ doc.getApplytime());
		}else{
			mApplyName.setText("送件时间：无");
		}
		
		// Listeners are attached only once a report has loaded, because onClick reads mBaoGaoDoc
		// without a null check.
		mReportContent.setOnClickListener(this);
		mOkButton.setOnClickListener(this);
		mHQButton.setOnClickListener(this);
		
		showButton(doc.getActioncode(), doc.getBsend());
		
		if(doc.getFujian().size()>0){
			mAttachWrapper.setVisibility(View.VISIBLE);
			int len = doc.getFujian().size();
			for(int i=0;i<len;i++)
			{
				// An attachment counts as downloaded when a file named docId plus its name exists
				// in the download folder, the same name that fileName builds.
				if(isFileExits(docId,doc.getFujian().get(i).getName()))
				{
					doc.getFujian().get(i).setDownloaded(true);
				}
			}
			attachAdapter = new AttachAdapter(BaoGaoDetailActivity.this, doc.getFujian(),docId, mHandler);
			mAttachListView.setAdapter(attachAdapter);
		}else{
			mAttachWrapper.setVisibility(View.GONE);
		}
		
		if(doc.getFlowInfo().size()>0)
		{
			mFlowInfoWrapper.setVisibility(View.VISIBLE);
			
			int len = doc.getFlowInfo().size();
			for(int i=0;i<len;i++)
			{
				// Steps hold their own attachments, which get the same on-disk check; flow entries
				// with a null step list are skipped.
				if(doc.getFlowInfo().get(i).getStepInfoList() != null)
				{
					int stepLen = doc.getFlowInfo().get(i).getStepInfoList().size();
					if(stepLen>0)
					{
						List<FlowInfo.StepInfo> stepInfos = doc.getFlowInfo().get(i).getStepInfoList();
						for(int j=0;j<stepLen;j++)
						{
							int attachLen = stepInfos.get(j).getAttachments().size();
							if(attachLen>0)
							{
								for(int k=0;k<attachLen;k++)
								{
									Attachment attachment = stepInfos.get(j).getAttachments().get(k);
									if(isFileExits(docId, stepInfos.get(j).getAttachments().get(k).getName()))
									{
										attachment.setDownloaded(true);
									}
								}
							}
						}
					}
				}
			}
			FlowInfoAdapter flowInfoAdapter = new FlowInfoAdapter(BaoGaoDetailActivity.this, doc.getFlowInfo(),docId, mHandler);
			mFlowInfoListView.setAdapter(flowInfoAdapter);
			StepInfoAdapter.setListViewHeightBasedOnChildren(mFlowInfoListView);
		}else{
			mFlowInfoWrapper.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only an action code starting with "HQ" changes the HQ button: for example, "HQ01" with bSend
	 * "1" hides it, and with "0" shows it; other codes leave its layout visibility as it is.
	 */
	private void showButton(String actionCode, String bSend) {
		if (actionCode.startsWith("HQ")) {
			if ("1".equals(bSend)) {
				mHQButton.setVisibility(View.GONE);
			}else {
				mHQButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Runs on the main thread and handles three messages: 0 is a finished download, 1 is a failed
	 * download, and 3 is a loaded report. Message 0 opens a file only when onClick armed isOpen
	 * and filePath. Messages 0 and 1 refresh the top attachment list so its downloaded marks
	 * update.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(isOpen && filePath != null)
				{
					startActivity(FileUtil.openFile(filePath));
					isOpen = false;
					filePath = null;
				}
				Toast.makeText(BaoGaoDetailActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
				if (attachAdapter != null) {
					attachAdapter.notifyDataSetChanged();
				}
				break;
			case 1:
				Toast.makeText(BaoGaoDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
				
				if (attachAdapter != null) {
					attachAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
				fillUi(mBaoGaoDoc);
				hideProgressDialog();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.id_bg_report_content)
		{
			// Content starting with "http" is treated as a file URL and stored under
			// fileName(docId, title); any other content is treated as HTML.
			if(mBaoGaoDoc.getReportcontent().startsWith("http"))
			{
				if(isFileExits(docId, mBaoGaoDoc.getTitle()))
				{
					Logger.error("-----url------"+ImageUtil.DOWNLOADPATH + fileName(docId, mBaoGaoDoc.getTitle()));
					startActivity(FileUtil.openFile(ImageUtil.DOWNLOADPATH + fileName(docId, mBaoGaoDoc.getTitle())));
				}else
				{
					// Without a network, a file that is not yet on disk leads to nothing happening
					// on this click.
					if (DeviceUtil.checkNet(BaoGaoDetailActivity.this)) {
						
						try {
							// isOpen and filePath are set before the thread starts, so the message
							// 0 sent on mHandler after the download opens this file.
							isOpen = true;
							filePath = ImageUtil.DOWNLOADPATH + fileName(docId, mBaoGaoDoc.getTitle());
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// An IOException is only printed here; any failure message
										// comes from downFile through mHandler.
										FileUtil.downFile(mBaoGaoDoc.getReportcontent(), fileName(docId, mBaoGaoDoc.getTitle()), mHandler);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}).start();
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				
			}else
			{
				// Non-URL content is passed as an HTML string to DetailActivity for display.
				Intent intent = new Intent(BaoGaoDetailActivity.this, DetailActivity.class);
				intent.putExtra("content", mBaoGaoDoc.getReportcontent());
				startActivity(intent);
				startAnim(1);
			}
		}
		else if(v.getId() == R.id.id_ok){
			// The SP and HQ branches send the same extras; only the action value differs.
			Intent intent = new Intent(BaoGaoDetailActivity.this, PersonSubmitActivity.class);
			intent.putExtra("action", "SP");
			intent.putExtra("docId", mBaoGaoDoc.getDocid());
			intent.putExtra("docStepId", mBaoGaoDoc.getDocstepid());
			intent.putExtra("bsend", mBaoGaoDoc.getBsend());
			intent.putExtra("actioncode", mBaoGaoDoc.getActioncode());
			intent.putExtra("empid", shareHelper.getUserInfo().getIdUser());

			startActivity(intent);
			startAnim(1);
		}
		else if(v.getId() == R.id.id_huiqian){
			Intent intent = new Intent(BaoGaoDetailActivity.this, PersonSubmitActivity.class);
			intent.putExtra("action", "HQ");
			intent.putExtra("docId", mBaoGaoDoc.getDocid());
			intent.putExtra("docStepId", mBaoGaoDoc.getDocstepid());
			intent.putExtra("bsend", mBaoGaoDoc.getBsend());
			intent.putExtra("actioncode", mBaoGaoDoc.getActioncode());
			intent.putExtra("empid", shareHelper.getUserInfo().getIdUser());

			startActivity(intent);
			startAnim(1);
		}
	}
	
	/**
	 * Checks the path DOWNLOADPATH plus fileName(id, title), the same path the report download
	 * writes to and the attachment marks rely on.
	 */
	public boolean isFileExits(String id,String title)
	{
		boolean isExist = true;
		File file = new File(ImageUtil.DOWNLOADPATH + fileName(id, title));
		if(!file.exists())
		{
			isExist = false;
		}else
		{
			isExist = true;
		}
		return isExist;
	}
	
	public String fileName(String id,String title)
	{
		// For example, id "7" and title "Q1/报告" give "7Q1_报告"; both slash kinds become
		// underscores, so a title cannot point into a subfolder. Java concatenation turns a null
		// title into the text "null".
		String fileN = id+title;
		return fileN.replace('/', '_').replace('\\', '_');
	}
}
