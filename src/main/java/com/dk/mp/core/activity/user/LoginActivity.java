/*
 * Logs a user in with an id and password, then finishes set-up that depends on the result. A
 * worker thread calls UserManager.login and, for a user other than the saved one, reloads the app
 * list into the local database. It then signals the main-thread handler, which hides the progress
 * dialog and, on success, sets a push tag and registers a chat account. It finishes or routes
 * onward according to the "from" extra. Chat registration runs on its own looper thread and
 * reports back through runOnUiThread.
 */
package com.dk.mp.core.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.locus.LocusPassWordView;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.app.AppHttpUtil;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.PushUtil;
import com.dk.mp.core.util.StringUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.MpApplication;
import com.easemob.exceptions.EaseMobException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 登录类
 */
public class LoginActivity extends MyActivity {
    /**
     * Captures the activity itself so anonymous classes and worker threads can pass it where a
     * Context is needed.
     */
    private Context context = this;
    private CheckBox check;

    private EditText uid, psw;
    private Button ok;

    /**
     * Written by the login worker thread and read afterwards by the handler on the main thread,
     * which only runs after the worker sends its message.
     */
    private Login login;

    /**
     * Caller tag read in the handler. "main" opens the main tab screen, "shortcat" just returns a
     * result, and anything else, including "lock" from the lock screen, broadcasts refreshes and
     * finishes.
     */
    private String from;
    private CoreSharedPreferencesHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.core_login);
        // 清空手势密码，防止其他用户登录直接登录
        LocusPassWordView.clearPassword(this);
        helper = new CoreSharedPreferencesHelper(this);

        setTitle(R.string.login);
        findView();
        from = getIntent().getStringExtra("from");
    }

    /**
     * set the view
     */
    private void findView() {
        uid = (EditText) findViewById(R.id.uid);
        psw = (EditText) findViewById(R.id.psw);
        ok = (Button) findViewById(R.id.ok);

        // set the default uid and psw
        String[] dbUser = helper.getUser();
        // When a user is already saved, the fields are pre-filled with the saved id at index 0 and
        // password at index 1.
        if (dbUser != null) {
            uid.setText(dbUser[0]);
            psw.setText(dbUser[1]);
        }

        ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // With no network this click does nothing further; the check is assumed to report
                // the problem itself.
                if (DeviceUtil.checkNet(LoginActivity.this)) {
                    String userId = uid.getText().toString().trim();
                    String pass = psw.getText().toString().trim();
                    // Input is trimmed only for this emptiness check. login reads the raw field
                    // text again later.
                    if (userId.length() == 0 || pass.length() == 0) {
                        showMessage(R.string.nullInputLabel);
                    } else {
                        CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(LoginActivity.this);
                        String[] user = helper.getUser();

                        //新用户或者第一次登录，刷新应用列表
                        if (user != null) {
                            // A different id than the saved one means another user. After
                            // confirmation login(true) wipes and reloads the local app list. The
                            // same id keeps the existing list.
                            if (!uid.getText().toString().equals(user[0])) {
                                final AlertDialog alertDialog = new AlertDialog(
                                        LoginActivity.this);
                                alertDialog.show(
                                        getResources().getString(R.string.dialog_tips),
                                        getResources().getString(R.string.newUser),
                                        new View.OnClickListener() {
                                            public void onClick(View view) {
                                                alertDialog.cancel();
                                                login(true);
                                            }
                                        });
                            } else {
                                login(false);
                            }
                        } else {
                            // With no saved user, this is treated as a first login, so the app
                            // list is always reloaded.
                            login(true);
                        }

                    }
                }
            }

        });

        check = (CheckBox) findViewById(R.id.showPws);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text. Unchecked restores masked text
                    // input.
                    psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    /**
     * Shows a progress dialog, then logs in on a worker thread. The dialog is hidden by the
     * handler once message 0 arrives.
     */
    private void login(final boolean isNewUser) {
        showProgressDialog(LoginActivity.this, "正在登录...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the field text directly from the worker thread. The result is kept in the
                // login field for the handler.
                login = UserManager.login(LoginActivity.this, uid.getText().toString(),
                        psw.getText().toString());
                // The app list is rebuilt only when the login reported no error and isNewUser is
                // true. The old rows are reset before the freshly fetched list is inserted.
                if (!StringUtils.isNotEmpty(login.getError())) {
                    if (isNewUser) {
                        AppDBHelper helper = new AppDBHelper(LoginActivity.this);
                        helper.reset();
                        List<App> list = AppHttpUtil.myAppList(context, uid.getText().toString());
                        AppDBHelper db = new AppDBHelper(context);
                        db.insertAppList(list);
                    }
                }

                // Sent whether login succeeded or failed, so the progress dialog is always
                // dismissed.
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message hides the progress dialog first. This includes message 2 from zhuce,
            // which matches no case, so hiding the dialog is its only effect.
            hideProgressDialog();
            switch (msg.what) {
                case 0:
                    // Only a null error counts as success here. Any error text is shown to the
                    // user and the screen stays open.
                    if (login.getError() == null) {
                        setTag(uid.getText().toString());
                        zhuce();
                        // Launched from the lock screen's forgot flow, this replaces the login
                        // screen with the main tab activity.
                        if ("main".equals(from)) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            intent.setClassName(context, "com.dk.mp.main.tab.TabIActivity");
                            startActivity(intent);
                            finish();
                        } else if ("shortcat".equals(from)) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Tells listeners to reload the app list and counts, since a different
                            // user may now be logged in.
                            BroadcastUtil.sendBroadcast(context, "action.refreshApp");
                            BroadcastUtil.sendBroadcast(context, "action.refreshCount");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        showMessage(login.getError());
                    }
                    break;
                case 1:
                    showMessage(R.string.nullInputLabel);
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows the exit-app dialog, so the login screen cannot be dismissed
        // without logging in.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置tag
     *
     * @param tag 以","隔开的tag
     */
    private void setTag(String tag) {
        // 检查 tag 的有效性
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // ","隔开的多个 转换成 Set
        String[] sArray = tag.split(",");
        // Splits the comma-separated tag into an ordered set. For "a,b" the set becomes {a, b},
        // and a user id without commas gives a one-element set.
        Set<String> tagSet = new LinkedHashSet<String>();
        String ts = "";
        for (String sTagItme : sArray) {
            // A single invalid item aborts the whole call, so no tags are sent at all.
            if (!PushUtil.isValidTagAndAlias(sTagItme)) {
                return;
            }
            ts += sTagItme;
            tagSet.add(sTagItme);
        }

        // 通过mHandler调用JPush API设置Tag
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    /**
     * Message code used both for the first tag request and for the timed retry.
     */
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Runs the push-service tag call on the main thread. The same handler receives the delayed
     * retries from mTagsCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_TAGS:
                    // The tag set travels in msg.obj; no alias is set.
                    Set<String> tagSet = (Set<String>) msg.obj;
                    // 调用JPush API设置Tag
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
                    break;
                default:
            }
        }
    };

    /**
     * Handles the push service's tag result. Code 0 needs no action.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String ss = null;
            switch (code) {
                case 0:
                    break;
                // For code 6002, retries are scheduled only while connected, each 60 * 1000 =
                // 60000 ms later. Offline, the tags are dropped.
                case 6002:
                    // 超时，网络可用时一分钟后重试
                    if (PushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;
                default:
                    ss = "Failed with errorCode = " + code;
            }
        }

    };

    /**
     * 聊天服务器注册账号
     */
    private void zhuce() {
        // Creates a chat account for the user on a background thread. The outcome is applied on
        // the UI thread through runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                // Gives the worker thread a message loop, so any Handler created on it during the
                // chat call can work. Looper.loop below keeps the thread serving that loop.
                Looper.prepare();
                try {
                    // The chat account name is "campus" followed by the user id, and the user id
                    // also serves as the chat password.
                    EMChatManager.getInstance().createAccountOnServer("campus" + uid.getText().toString(), uid.getText().toString());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            //注册成功后，设置用户名和密码
                            MpApplication.getInstance().setUserName("campus" + uid.getText().toString());
                            MpApplication.getInstance().setPassword(uid.getText().toString());
                            // Records "aaa" after a fresh registration and "bbb" when the account
                            // already existed. Either way the chat name and password are then
                            // stored.
                            helper.setValue("firstLogin", "aaa");
                            handler.sendEmptyMessage(2);
                        }
                    });
                } catch (final EaseMobException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            int errorCode = e.getErrorCode();
                            Log.i("register", "errorCode=" + errorCode + ", e.getMessage()=" + e.getMessage());
                            // Only -1015, the already-registered case, is treated as success. The
                            // other codes only show a toast.
                            if (errorCode == -1001) {
                                Toast.makeText(getApplicationContext(), "NONETWORK_ERROR", Toast.LENGTH_SHORT).show();
                            } else if (errorCode == -1015) { //用户已经注册，设置用户名和密码
                                MpApplication.getInstance().setUserName("campus" + uid.getText().toString());
                                MpApplication.getInstance().setPassword(uid.getText().toString());
                                helper.setValue("firstLogin", "bbb");
                                handler.sendEmptyMessage(2);
                            } else if (errorCode == -1021) {
                                Toast.makeText(getApplicationContext(), "UNAUTHORIZED", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "OTHER ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                Looper.loop();
            }
        }).start();
    }

}
