/*
 * Collects input for a countersign ("HQ") or an approval on a document step, submits it on a
 * background thread and reacts through a main-thread Handler. onCreate reads the intent extras,
 * then picks the mode: HQ hides the agree toggle and comment box, while approval asks the server
 * whether a next handler must be chosen. People picked in PersonSelectActivity come back into
 * list, are copied into the grid adapter, and have their user ids joined with commas when
 * submitting. After a successful submit, the handler fetches the pending count, broadcasts
 * refreshes, returns to MainActivity and finishes.
 */
package com.dk.mp.apps.oa.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.entity.Person;
import com.dk.mp.apps.oa.manager.OAManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会签、审批提交界面
 *
 */
@SuppressLint("HandlerLeak")
public class PersonSubmitActivity extends MyActivity implements View.OnClickListener {

    private RelativeLayout mAgreeLayout; // 同意或者不同意的按钮
    private TextView mAgreeHint; // 显示同意或者不同意
    private EditText mCommText; // 审批意见
    private ImageButton mAddPersonButton; // 选择下一步处理人按钮
    /**
     * Shows the chosen next handlers. The first tap on an item marks it deletable and the second
     * tap removes it.
     */
    private GridView mSelectPersonGridView;

    private String token;
    private String mAction;
    private String mDocId;

    private String mComm;

    private String mDocStepId;
    private String mActionCode;
    /**
     * Holds "1" for agree and "0" for disagree, and is set only by the dialog buttons. It stays
     * null until a choice is made, which approve checks first.
     */
    private String mYesno;
    /**
     * In HQ mode the value "1" means no countersign person is required, so an empty selection is
     * accepted.
     */
    private String mBSend;
    private String mEmpid;

    private Dialog dlg;
    /**
     * The activity's own selection, replaced as a whole when the picker returns. The adapter keeps
     * a separate copy, so every change here must be pushed with adapter.setData.
     */
    private ArrayList<Person> list = new ArrayList<Person>();
    private MyGridViewAdapter adapter;
    /**
     * Starts true. In approval mode a worker thread overwrites it with the server's answer, which
     * the UI thread reads after message 1 arrives.
     */
    private boolean needSelectPerson = true; // 表示需要选择下一步处理人

    private CoreSharedPreferencesHelper shareHelper;

    /**
     * Message codes: 1 means the need-selection state is known, 2 carries the submit result as a
     * Boolean in obj, and 3 carries the pending count as a String in obj.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            String hint;
            switch (msg.what) {
                case 1:
                    // initView leaves the add button unclickable, so the picker cannot be opened
                    // before needSelectPerson has its final value.
                    mAddPersonButton.setClickable(true);
                    if (!needSelectPerson) { // 不需要选择人的时候，隐藏掉
                        mSelectPersonGridView.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    boolean res = (Boolean) msg.obj;
                    if (res) {
                        if ("HQ".equals(mAction)) {
                            hint = "会签成功";
                        }else {
                            hint = "审批成功";
                        }
                        Toast.makeText(PersonSubmitActivity.this,hint,Toast.LENGTH_SHORT).show();
                        // Only success chains on to the count fetch, which ends in case 3 and
                        // closes the screen. On failure the user stays here and can submit again.
                        getDaiBanCount();
                    }else {
                        if ("HQ".equals(mAction)) {
                            hint = "会签失败";
                        }else {
                            hint = "审批失败";
                        }
                        Toast.makeText(PersonSubmitActivity.this,hint,Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // Tells listeners to refresh their lists before the count update and the
                    // navigation back.
                    BroadcastUtil.sendBroadcast(PersonSubmitActivity.this,"com.test.action.refresh");
                    // 更新主页的待办信息
                    Intent intent = new Intent("update_count");
                    intent.putExtra("count",(String)msg.obj);
                    sendBroadcast(intent);

                    Intent intent1 = new Intent(PersonSubmitActivity.this,MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings the existing MainActivity forward and pops
                    // the activities above it, instead of stacking a new instance.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent1);
                    finish();
                    startAnim(1);
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_person_submit);
        initView();
        // Must run before the mode check below, because mAction, mBSend and the other ids come
        // from these extras.
        initParams();
        if ("HQ".equals(mAction)) {
            setTitle("会签");
            setRightText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countersign();
                }
            });
            mAgreeLayout.setVisibility(View.GONE);
            mCommText.setVisibility(View.GONE);

            if ("1".equals(mBSend)) { // 这种情况下不需要设置按钮
                needSelectPerson = false;
            }
            Log.i("addy", "here");
            // HQ mode decides the selection need locally, so it posts message 1 directly without a
            // server call.
            handler.sendEmptyMessage(1);
        }else {
            setTitle("审批");
            setRightText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    approve();
                }
            });
            setAddButtonState();
        }
    }

    private void setAddButtonState(){
        new Thread(){
            public void run() {
                // Runs off the main thread because it calls the server. The field is written
                // before message 1 is posted, so the handler sees the new value.
                needSelectPerson = OAManager.getIntence().needChoosePerson(PersonSubmitActivity.this, token, mDocId, mDocStepId);
                handler.sendEmptyMessage(1);
            };
        }.start();
    }

    /**
     * 获取待办总数
     */
    private void getDaiBanCount(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The count is sent as a String because case 3 puts it straight into the "count"
                // extra.
                int count = OAManager.getIntence().getDBCount(PersonSubmitActivity.this, token);
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = String.valueOf(count);
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void initView() {
        mAgreeLayout = (RelativeLayout) findViewById(R.id.id_sp_agree);
        mAgreeHint = (TextView) findViewById(R.id.id_agree_or_not);
        mCommText = (EditText) findViewById(R.id.id_comment);
        mAddPersonButton = (ImageButton) findViewById(R.id.id_add_person_button);
        mSelectPersonGridView= (GridView) findViewById(R.id.id_person_gird);

        mAgreeLayout.setOnClickListener(this);
        mAddPersonButton.setClickable(false);
        mAddPersonButton.setOnClickListener(this);
        adapter = new MyGridViewAdapter(this);
        mSelectPersonGridView.setAdapter(adapter);
        mSelectPersonGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Two-step removal: an item that is not yet deletable is only flagged, and the
                // redraw switches its background level to 1.
                Person person = (Person) adapter.getItem(arg2);
                if (person.isCanDelete()) { // 该状态为可删除
                    // Removes from the activity's list by equals, then copies the whole list back
                    // into the adapter.
                    if (list.remove(person)) {
                        adapter.setData(list);
                    }
                }else {
                    person.setCanDelete(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initParams() {
        shareHelper = new CoreSharedPreferencesHelper(this);
        token = shareHelper.getValue("oa_token");

        mAction = getIntent().getStringExtra("action");
        mDocId = getIntent().getStringExtra("docId");
        mDocStepId = getIntent().getStringExtra("docStepId");
        mActionCode = getIntent().getStringExtra("actioncode");
        mBSend= getIntent().getStringExtra("bsend");
        mEmpid= getIntent().getStringExtra("empid");
    }

    /**
     * 会签操作
     */
    private void countersign(){
        // Submits either when bsend is "1" (the id string may then be empty) or when at least one
        // person is chosen.
        if ("1".equals(mBSend) || list.size() > 0) {
            int len = list.size();
            StringBuilder sb  = new StringBuilder("");
            // Joins the ids without a trailing separator. For example, ids a, b and c give
            // "a,b,c", and a single id gives just that id.
            for(int i=0;i < len;i++) {
                sb.append(list.get(i).getUserId());
                if (i != len-1) {
                    sb.append(",");
                }
            }
            final String empids = sb.toString();
            new Thread(){
                @Override
                public void run() {
                    boolean result = OAManager.getIntence().submitHQ(PersonSubmitActivity.this, token, mDocId, mDocStepId, empids);
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }.start();
        }else {
            Toast.makeText(this, "请选择会签审批人", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 审批操作
     */
    private void approve(){
        // Checks run in order: agree choice, then comment, then persons. The first one that fails
        // shows its toast and stops the submit.
        if (TextUtils.isEmpty(mYesno)) { // 还未选择是否同意
            Toast.makeText(this, "请选择意见", Toast.LENGTH_SHORT).show();
            return;
        }
        mComm = mCommText.getText().toString().trim();
        if (TextUtils.isEmpty(mComm)) {
            Toast.makeText(this, "请填写审批意见", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the server said no handler is needed, an empty list passes and empids becomes "".
        if (needSelectPerson && list.size() <= 0) { // 需要选择下一步处理人，但是未选择处理人
            Toast.makeText(this, "请添加下一步处理人", Toast.LENGTH_SHORT).show();
            return;
        }
        int len = list.size();
        StringBuilder sb  = new StringBuilder("");
        for(int i=0;i < len;i++) {
            sb.append(list.get(i).getUserId());
            if (i != len-1) {
                sb.append(",");
            }
        }
        final String empids = sb.toString();

        new Thread(){
            @Override
            public void run() {
                // The comment is read from mComm, which was trimmed on the UI thread before this
                // thread started.
                boolean result = OAManager.getIntence().doneStepSave(PersonSubmitActivity.this, token, mDocId, mDocStepId,
                        mEmpid, mComm, mYesno,empids);
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_add_person_button) {
            // Opening the picker is refused while no selection is needed. The button still reacts
            // to clicks once message 1 has enabled it.
            if (!needSelectPerson) {
                Toast.makeText(this, getResources().getString(R.string.person_not_need_select), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, PersonSelectActivity.class);
                // Passes the current selection so the picker starts from it. Request code 200 is
                // matched in onActivityResult.
                intent.putParcelableArrayListExtra("person", list);
                intent.putExtra("action",mAction);
                intent.putExtra("docId",mDocId);
                intent.putExtra("docStepId",mDocStepId);
                intent.putExtra("actioncode",mActionCode);
                startActivityForResult(intent, 200);
                startAnim(1);
            }
        } else if (v.getId() == R.id.id_sp_agree) {
            showDialog();
        }
    }

    private void showDialog() {
        // The dialog is built once and reused, so its two listeners are attached only on the first
        // call.
        if (dlg == null) {
            dlg = new Dialog(this, R.style.agressDialog);
            Window win = dlg.getWindow();
            win.setContentView(R.layout.oa_agree_dialog);
            RelativeLayout yesButton = (RelativeLayout) win
                    .findViewById(R.id.id_dialog_yes);
            RelativeLayout noButton = (RelativeLayout) win
                    .findViewById(R.id.id_dialog_no);
            yesButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mYesno = "1";
                    mAgreeHint.setText("同意");
                    dlg.dismiss();
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mYesno = "0";
                    mAgreeHint.setText("不同意");
                    dlg.dismiss();
                }
            });
        }
        dlg.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Replaces the list reference with the picker's result. Only RESULT_OK for request 200
            // is applied, so a cancelled picker keeps the old selection.
            list = data.getParcelableArrayListExtra("person");
            adapter.setData(list);
        }
    }

    /**
     * Keeps its own copy of the persons. Removing from the activity's list changes the grid only
     * after setData copies it again.
     */
    private static class MyGridViewAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Person> list = new ArrayList<Person>();
        public MyGridViewAdapter(Context context ) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Clears and refills the copy, then notifies the grid. Passing the adapter's own list
         * would clear it before copying.
         */
        public void setData(List<Person> list) {
            this.list.clear();
            for (int i=0;i<list.size();i++) {
                this.list.add(list.get(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The background drawable's level shows the deletable state: level 1 for items flagged
            // by a first tap, and level 0 otherwise.
            TextView view = (TextView) inflater.inflate(R.layout.oa_person_selected_item, parent,false);
            view.setText(list.get(position).getUserName());
            if (list.get(position).isCanDelete()) {
                view.getBackground().setLevel(1);
            }else {
                view.getBackground().setLevel(0);
            }
            return view;
        }

    }

}
