/*
 * Shows the details of one outgoing document (发文). onCreate reads the token from shared
 * preferences and reads docId and dealState from the launching Intent. getList then loads the
 * document on a worker thread, either from the server or, when offline, from JSON cached in shared
 * preferences. Worker threads never touch views: they store the result in mFaWenDoc and post
 * message 3 to mHandler, which runs fillUi on the UI thread. Downloads report back through the
 * same handler as message 0 or 1, and isOpen and filePath carry a pending request to open the main
 * text once it arrives.
 */
package com.dk.mp.apps.oa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.adapter.AttachAdapter;
import com.dk.mp.apps.oa.adapter.FlowInfoAdapter;
import com.dk.mp.apps.oa.adapter.StepInfoAdapter;
import com.dk.mp.apps.oa.entity.Attachment;
import com.dk.mp.apps.oa.entity.FaWenDoc;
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

/**
 * The activity is its own click listener for the main-text row and the approve and countersign
 * buttons, and onClick tells them apart by view id.
 */
public class FaWenDetailActivity extends MyActivity implements View.OnClickListener {
    private TextView mTitle, mPriority, mKeyWord, mMainSend, mCopySend, mEmpName, mDeptName;
    private RelativeLayout mZw, mHQButton, mOkButton;
    private LinearLayout mAttachWrapper, mFlowInfoWrapper, mButtonWrapper;
    private NoScrollListView mAttachListView, mFlowInfoListView;
    private AttachAdapter attachAdapter;
    private FaWenDoc mFaWenDoc;
    /**
     * docId is sent in every request URL and is also the prefix of every local file name built by
     * fileName; token is pasted into the URLs exactly as read from preferences.
     */
    private String docId, token,title;
    /**
     * "0" selects the pending endpoint and keeps the action bar. "1" selects the done endpoint and
     * hides the bar. Any other value also uses the done endpoint but leaves the bar as the layout
     * defines it.
     */
    private String dealState;
    /**
     * isOpen and filePath are set together just before the main text downloads. Message 0 opens
     * filePath only when both are set, then clears them so a later download does not open it
     * again.
     */
    private boolean isOpen = false;
    private String filePath = null;
    CoreSharedPreferencesHelper shareHelper;
    /**
     * The handler is built as a field initializer while the activity is constructed on the UI
     * thread, so handleMessage runs there. Message 0 means a download succeeded, 1 means it
     * failed, and 3 means loading finished, with mFaWenDoc possibly still null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only the main-text branch of onClick sets isOpen, so attachment downloads
                    // that finish here just show the toast and refresh the list.
                    if (isOpen) {
                        if (filePath != null) {
                            startActivity(FileUtil.openFile(filePath));
                            isOpen = false;
                            filePath = null;
                        }
                    }
                    Toast.makeText(FaWenDetailActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    // attachAdapter exists only after fillUi found at least one attachment, so it
                    // is null for documents without attachments.
                    if (attachAdapter != null) {
                        attachAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:

                    Toast.makeText(FaWenDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    if (attachAdapter != null) {
                        attachAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    // fillUi runs before the loading dialog opened in getList is dismissed, so the
                    // content is in place when the dialog goes away.
                    fillUi(mFaWenDoc);
                    hideProgressDialog();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_fawen_view);
        shareHelper = new CoreSharedPreferencesHelper(this);
        token = shareHelper.getValue("oa_token");
        dealState = getIntent().getStringExtra("dealState");
        title = getIntent().getStringExtra("title");
        docId = getIntent().getStringExtra("docId");
        // Example: dealState "0" gives the title 发文待办详情, while "1", null or any other value gives
        // 发文已办详情.
        setTitle("发文" + ("0".equals(dealState)?"待办":"已办") + "详情");
        // findUi reads dealState, so the extras must be read first. It must also run before
        // getList so the view fields exist when message 3 reaches fillUi.
        findUi();
        getList();
    }

    /**
     * The loading dialog is shown before the data source is chosen. Both branches finish by
     * posting message 3, and that message is what dismisses the dialog.
     */
    public void getList() {
        ProgressDialogUtil.getIntence(this).onLoading("");
        if (DeviceUtil.checkNet(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Logger.error("-----id------" + docId);
                    String url = "";
                    // The two endpoints differ in path and in the case of the id parameter: docId
                    // for pending documents and DOCID for done ones.
                    if (dealState.equals("0")) {
                        url = "apps/oa/getFWDetail?token=" + token + "&docId=" + docId;
                    } else {
                        url = "apps/oa/getFWYiBanFaWenDetail?token=" + token + "&DOCID=" + docId;
                    }


                    // This value is assigned on the worker thread, and fillUi reads it on the UI
                    // thread only after message 3 has been posted.
                    mFaWenDoc = OAManager.getIntence().getOAFWInfos(FaWenDetailActivity.this, url);
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = "";
                    if (dealState.equals("0")) {
                        url = "apps/oa/getFWDetail?token=" + token + "&docId=" + docId;
                    } else {
                        url = "apps/oa/getFWYiBanFaWenDetail?token=" + token + "&DOCID=" + docId;
                    }
                    // The cache key is the full request URL including the token, so cached JSON is
                    // found only when it was stored under exactly this string; a different token
                    // misses the cache.
                    String json = shareHelper.getValue(url);
                    Logger.info("json:" + json);
                    // Message 3 is sent whether or not cached JSON exists and parses. Without a
                    // document, fillUi shows the failure and the loading dialog is hidden.
                    if (json != null) {
                        try {
                            // If parsing fails, mFaWenDoc keeps its previous value, which is null
                            // on first load, and fillUi then shows 加载失败.
                            mFaWenDoc = OAManager.getIntence().JsonOAFWUtil(FaWenDetailActivity.this, new JSONObject(json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        }
    }

    /**
     * 控件初始化
     */
    private void findUi() {
        mTitle = (TextView) findViewById(R.id.id_fw_title);
        mPriority = (TextView) findViewById(R.id.id_fw_priority);
        mKeyWord = (TextView) findViewById(R.id.id_fw_keyword);
        mMainSend = (TextView) findViewById(R.id.id_fw_main_send);
        mCopySend = (TextView) findViewById(R.id.id_fw_copy_send);
        mEmpName = (TextView) findViewById(R.id.id_fw_empname);
        mDeptName = (TextView) findViewById(R.id.id_fw_deptname);
        mZw = (RelativeLayout) findViewById(R.id.id_fw_zw);
        mAttachWrapper = (LinearLayout) findViewById(R.id.id_fujian_wrapper);
        mAttachListView = (NoScrollListView) findViewById(R.id.id_detail_fujian_list);
        mFlowInfoWrapper = (LinearLayout) findViewById(R.id.id_flowinfo_wrapper);
        mFlowInfoListView = (NoScrollListView) findViewById(R.id.id_detail_flowinfo_list);
        mButtonWrapper = (LinearLayout) findViewById(R.id.id_button_wrapper);
        mOkButton = (RelativeLayout) findViewById(R.id.id_ok);
        mHQButton = (RelativeLayout) findViewById(R.id.id_huiqian);
        // Only state "1" hides the approve and countersign bar; every other state leaves it as the
        // layout defines it.
        if (dealState.equals("1")) {
            mButtonWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * fillUi runs on the UI thread for message 3. With a null doc it shows only a toast and
     * attaches no listeners, so taps on the main text or the buttons never reach onClick.
     */
    private void fillUi(final FaWenDoc doc) {
        if (doc == null) {
            Toast.makeText(FaWenDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each text row follows one pattern: the label plus the value, or the label plus 无 when
        // StringUtils rejects the value. For example, an empty title shows 标题：无.
        if (StringUtils.isNotEmpty(doc.getTitle())) {
            mTitle.setText("标题：" + doc.getTitle());
        } else {
            mTitle.setText("标题：无");
        }
        // Priority and keyword are hidden but still filled in, so showing them later needs only a
        // visibility change.
        mPriority.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(doc.getPriorities())) {
            mPriority.setText("紧急程度：" + doc.getPriorities());
        } else {
            mPriority.setText("紧急程度：无");
        }
        mKeyWord.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(doc.getKeyword())) {
            mKeyWord.setText("主题词：" + doc.getKeyword());
        } else {
            mKeyWord.setText("主题词：无");
        }


        if (StringUtils.isNotEmpty(doc.getMainsend())) {
            mMainSend.setText("主送：" + doc.getMainsend());
        } else {
            mMainSend.setText("主送：无");
        }
        if (StringUtils.isNotEmpty(doc.getCopysend())) {
            mCopySend.setText("抄送：" + doc.getCopysend());
        } else {
            mCopySend.setText("抄送：无");
        }
        if (StringUtils.isNotEmpty(doc.getEmpname())) {
            mEmpName.setText("拟稿人姓名：" + doc.getEmpname());
        } else {
            mEmpName.setText("拟稿人姓名：无");
        }
        if (StringUtils.isNotEmpty(doc.getDeptname())) {
            mDeptName.setText("拟稿单位：" + doc.getDeptname());
        } else {
            mDeptName.setText("拟稿单位：无");
        }
        // Listeners are attached here rather than in findUi, so no click can reach onClick before
        // mFaWenDoc holds a document.
        mZw.setOnClickListener(this);
        mOkButton.setOnClickListener(this);
        mHQButton.setOnClickListener(this);
        showButton(doc.getActioncode(),doc.getBsend());
        // 附件
        if (doc.getFujian().size() > 0) {
            mAttachWrapper.setVisibility(View.VISIBLE);
            int len = doc.getFujian().size();
            for (int i = 0; i < len; i++) {
                if (isFileExits(docId, doc.getFujian().get(i).getName())) {
                    doc.getFujian().get(i).setDownloaded(true);
                }
            }
            // The adapter receives mHandler, so its download results come back as messages 0 and 1
            // and update this screen.
            attachAdapter = new AttachAdapter(FaWenDetailActivity.this, doc.getFujian(), docId, mHandler);
            mAttachListView.setAdapter(attachAdapter);
        } else {
            mAttachWrapper.setVisibility(View.GONE);
        }
        //审批过程
        if (doc.getFlowInfo().size() > 0) {
            mFlowInfoWrapper.setVisibility(View.VISIBLE);
            int len = doc.getFlowInfo().size();
            for (int i = 0; i < len; i++) {
                if (doc.getFlowInfo().get(i).getStepInfoList() != null) {
                    int stepLen = doc.getFlowInfo().get(i).getStepInfoList().size();
                    if (stepLen > 0) {
                        List<FlowInfo.StepInfo> stepInfos = doc.getFlowInfo().get(i).getStepInfoList();
                        for (int j = 0; j < stepLen; j++) {
                            int attachLen = stepInfos.get(j).getAttachments().size();
                            if (attachLen > 0) {
                                for (int k = 0; k < attachLen; k++) {
                                    Attachment attachment = stepInfos.get(j).getAttachments().get(k);
                                    if (isFileExits(docId, attachment.getName())) {
                                        attachment.setDownloaded(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            FlowInfoAdapter flowInfoAdapter = new FlowInfoAdapter(FaWenDetailActivity.this, doc.getFlowInfo(), docId, mHandler);
            mFlowInfoListView.setAdapter(flowInfoAdapter);
            // The list height is computed from its children after the adapter is attached, so
            // every flow entry is measured.
            StepInfoAdapter.setListViewHeightBasedOnChildren(mFlowInfoListView);
        } else {
            mFlowInfoWrapper.setVisibility(View.GONE);
        }
    }
    /**
     * createView builds the approval history as nested views rather than through an adapter. It
     * inflates one oa_flow_info_item per FlowInfo, one oa_step_info_item per step inside it, and
     * one oa_attach_item per step attachment. Unlike fillUi it checks no local files and relies on
     * each Attachment's downloaded flag as already set.
     */
    public static LinearLayout createView(Context context,List<FlowInfo> flowInfos,String docId,Handler handler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout view = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        for (int i = 0;i < flowInfos.size();i++){
            final FlowInfo flowInfo = flowInfos.get(i);
            // Each view is inflated with attachToRoot false and added explicitly at the end of its
            // loop, so the parent's layout params apply and the children appear in list order.
            View flowInfoView = inflater.inflate(R.layout.oa_flow_info_item, view, false);
            TextView stepName = (TextView) flowInfoView.findViewById(R.id.id_flowinfo_name);
            LinearLayout stepLinearLayoutView = (LinearLayout) flowInfoView.findViewById(R.id.id_flowinfo_stepinfo_wrapper);
            stepName.setText("步骤名称：" + flowInfo.getStepname());
            for (int j = 0;j < flowInfo.getStepInfoList().size();j++){
                FlowInfo.StepInfo stepInfo = flowInfo.getStepInfoList().get(j);
                View stepInfoView = inflater.inflate(R.layout.oa_step_info_item, (ViewGroup) flowInfoView, false);
                TextView stepEmpId = (TextView) stepInfoView.findViewById(R.id.id_flowinfo_empid);
                TextView stepEmpName = (TextView) stepInfoView.findViewById(R.id.id_flowinfo_empname);
                TextView stepDeptName = (TextView) stepInfoView.findViewById(R.id.id_flowinfo_deptname);
                TextView stepEndDate = (TextView) stepInfoView.findViewById(R.id.id_flowinfo_enddate);
                TextView stepComm = (TextView) stepInfoView.findViewById(R.id.id_flowinfo_comm);
                LinearLayout fujianWrapper = (LinearLayout) stepInfoView.findViewById(R.id.id_flowinfo_fujian_wrapper);
                LinearLayout attachLinearLayoutView = (LinearLayout) stepInfoView.findViewById(R.id.id_flowinfo_fujian_wrapper_linearlayout);
                stepEmpId.setText("审批人：" + stepInfo.getEmpid());
                stepEmpName.setText("审批人姓名：" + stepInfo.getEmpname());
                stepDeptName.setText("审批人所在部门：" + stepInfo.getDeptname());
                stepEndDate.setText("审批时间：" + stepInfo.getEnddate());
                stepComm.setText("审批意见：" + stepInfo.getComm());
                // When a step has no attachments, its attachment area is hidden entirely instead
                // of being left empty.
                if (stepInfo.getAttachments().size() > 0) {
                    fujianWrapper.setVisibility(View.VISIBLE);
                    for (int k = 0; k < stepInfo.getAttachments().size(); k++) {
                        final Attachment attachment = stepInfo.getAttachments().get(k);
                        View attachView = inflater.inflate(R.layout.oa_attach_item, (ViewGroup) stepInfoView, false);
                        TextView attachName = (TextView) attachView.findViewById(R.id.id_attach_name);
                        ImageView downloadButton = (ImageView) attachView.findViewById(R.id.id_attach_download);
                        attachName.setText(attachment.getName());
                        final Handler mHandler = handler;
                        downloadButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A downloaded attachment opens from the same path that
                                // isFileExits checks. Otherwise the file downloads on a new
                                // thread, and a tap while offline does nothing.
                                if (attachment.isDownloaded()){
                                    context.startActivity(FileUtil.openFile(ImageUtil.DOWNLOADPATH + fileName(docId,attachment.getName())));
                                }else {
                                    if (DeviceUtil.checkNet(context)) {
                                        try {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // This download reports only through the given
                                                        // handler and sets no isOpen, so the file is not
                                                        // opened automatically when it finishes.
                                                        FileUtil.downFile(attachment.getUrl(), FaWenDetailActivity.fileName(docId, attachment.getName()),mHandler);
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

                            }
                        });
                        attachLinearLayoutView.addView(attachView);
                    }
                } else {
                    fujianWrapper.setVisibility(View.GONE);
                }
                stepLinearLayoutView.addView(stepInfoView);
            }
            view.addView(flowInfoView);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_fw_zw) {
            // A main text starting with http is treated as a file to fetch, and anything else as
            // inline content shown in DetailActivity. The local copy is named from docId and the
            // document title, not from the URL.
            if (mFaWenDoc.getZw().startsWith("http")) {
                if (isFileExits(docId, mFaWenDoc.getTitle())) {
                    Logger.error("-----url------" + ImageUtil.DOWNLOADPATH + fileName(docId, mFaWenDoc.getTitle()));
                    startActivity(FileUtil.openFile(ImageUtil.DOWNLOADPATH + fileName(docId, mFaWenDoc.getTitle())));
                } else {
                    // When offline, nothing happens and no message is shown, because the download
                    // thread is not started.
                    if (DeviceUtil.checkNet(FaWenDetailActivity.this)) {
                        try {
                            // isOpen and filePath are set before the thread starts, so they are in
                            // place before message 0 can arrive. For docId "12" and title
                            // "Report", filePath is DOWNLOADPATH plus "12Report", matching the
                            // isFileExits check.
                            isOpen = true;
                            filePath = ImageUtil.DOWNLOADPATH + fileName(docId, mFaWenDoc.getTitle());
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        FileUtil.downFile(mFaWenDoc.getZw(), fileName(docId, mFaWenDoc.getTitle()), mHandler);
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
            } else {
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("content", mFaWenDoc.getZw());
                startActivity(intent);
                startAnim(1);
            }
        } else if (view.getId() == R.id.id_ok) {
            // Approve (SP) and countersign (HQ) open the same PersonSubmitActivity with identical
            // extras except action; empid comes from the stored user info.
            Intent intent = new Intent(this, PersonSubmitActivity.class);
            intent.putExtra("action","SP");
            intent.putExtra("docId",mFaWenDoc.getDocid());
            intent.putExtra("docStepId",mFaWenDoc.getDocstepid());
            intent.putExtra("bsend",mFaWenDoc.getBsend());
            intent.putExtra("actioncode",mFaWenDoc.getActioncode());
            intent.putExtra("empid",shareHelper.getUserInfo().getIdUser());
            startActivity(intent);
            startAnim(1);
        } else if (view.getId() == R.id.id_huiqian) {
            Intent intent = new Intent(this, PersonSubmitActivity.class);
            intent.putExtra("action", "HQ");
            intent.putExtra("docId", mFaWenDoc.getDocid());
            intent.putExtra("docStepId", mFaWenDoc.getDocstepid());
            intent.putExtra("bsend", mFaWenDoc.getBsend());
            intent.putExtra("actioncode", mFaWenDoc.getActioncode());
            intent.putExtra("empid", shareHelper.getUserInfo().getIdUser());
            startActivity(intent);
            startAnim(1);
        }
    }
    private void showButton(String actionCode,String bSend){
        // Only action codes starting with HQ change the countersign button: bSend "1" hides it and
        // any other value shows it. For example, "HQ01" with bSend "0" makes it visible, while any
        // code not starting with HQ keeps the layout's visibility.
        if (actionCode.startsWith("HQ")){
            if ("1".equals(bSend)){
                mHQButton.setVisibility(View.GONE);
            } else {
                mHQButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 是否下载
     */
    public boolean isFileExits(String id, String title) {
        // This builds the same path that the open and download code uses, so a true result means
        // FileUtil.openFile can be given DOWNLOADPATH plus fileName(id, title).
        boolean isE = false;
        File file = new File(ImageUtil.DOWNLOADPATH + fileName(id, title));
        if (!file.exists()) {
            isE = false;
        } else {
            isE = true;
        }
        return isE;
    }

    /**
     * Concatenates id and title with no separator, then turns both slash kinds into underscores so
     * the name contains no path separators. For example, id "7" and title "a/b\c.doc" give
     * "7a_b_c.doc". A null id or title becomes the text "null".
     */
    public static String fileName(String id, String title) {
        String name = new StringBuilder(String.valueOf(id)).append(title).toString();
        return name.replace('/', '_').replace('\\', '_');
    }
}
