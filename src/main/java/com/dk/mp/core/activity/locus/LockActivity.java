/*
 * Runs the gesture-pattern lock screen in one of two modes picked by the "action" extra: setting a
 * new pattern (draw twice, then save) or verifying the stored one against a persisted attempt
 * counter. Each finished drawing arrives in onComplete, which branches on the current mode and
 * either redraws, saves, counts a failure or leaves through navigateToMain. A correct pattern
 * forwards to whatever target the launching intent named. Running out of attempts, or choosing
 * "forgot pattern", clears the user's session and sends them to LoginActivity.
 */
package com.dk.mp.core.activity.locus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.easemob.chatuidemo.MpApplication;

/**
 * 解锁
 *
 */
public class LockActivity extends MyActivity implements View.OnClickListener, LocusPassWordView.OnCompleteListener {

    private TextView mLockHint;
    private LocusPassWordView mLockView;
    /**
     * First pattern drawn in set mode, kept until the confirming draw in repeat mode is compared
     * against it.
     */
    private String pwd;
    /**
     * Current mode: "set", "repeat" or "vertify". onComplete moves between set and repeat; any
     * other value, including null, makes a finished drawing do nothing.
     */
    private String action;
    /**
     * Attempts left in verify mode. It starts at 10 unless a saved count overrides it in initView.
     */
    private int count = 10;
    private TextView mForgetText;
    CoreSharedPreferencesHelper prefs;

    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lock_activity);
        prefs = new CoreSharedPreferencesHelper(this);
        initView();
        initData();
    }

    private void initView() {
        // A stored -1 means the counter was reset by a success, so the default 10 stays. For
        // example, a stored 3 means this screen opens with three tries left.
        if (prefs.getInt("lock_num") > -1) {
            count = prefs.getInt("lock_num");
        }
        mLockHint = (TextView) findViewById(R.id.id_lock_hint);
        mLockView = (LocusPassWordView) findViewById(R.id.id_lock_view);
        mForgetText = (TextView) findViewById(R.id.id_forget_pwd);
        mForgetText.setOnClickListener(this);
        mLockView.setOnCompleteListener(this);
    }

    private void initData() {
        from = getIntent().getStringExtra("from");
        action = getIntent().getStringExtra("action");
        if ("set".equals(action)) { // 设置手势密码
            mLockHint.setText("请绘制解锁图像");
            mForgetText.setVisibility(View.GONE);
            // Set mode erases the stored pattern first, so the old pattern no longer unlocks while
            // the new one is being drawn.
            LocusPassWordView.clearPassword(this);
        } else if ("vertify".equals(action)) { // 验证密码
            mLockHint.setVisibility(View.GONE);
            mForgetText.setVisibility(View.VISIBLE);
        } else {
            mForgetText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created on the main thread, so message 1 from the logout worker makes toHome run there and
     * not on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toHome();
                    break;
            }

        }
    };

    @Override
    public void onClick(View arg0) {
        // Registered only on the forgot-pattern text. Confirming the dialog logs the user out
        // entirely rather than offering a pattern reset.
        final AlertDialog dialog = new AlertDialog(this);
        dialog.show("提示", "忘记手势密码，需重新登录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network logout and database reset run off the UI thread. Only after all of them
                // finish does the handler move to the login screen.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UserManager.loginOut(LockActivity.this);
                        MpApplication.getInstance().logout(null);
                        HttpClientUtil.getJsonByGet(LockActivity.this, "oa/logout");
                        CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(LockActivity.this);
                        helper.cleanUser();
                        helper.setValue("nick", null);
                        AppDBHelper db = new AppDBHelper(LockActivity.this);
                        db.reset();
                        handler.sendEmptyMessage(1);
                    }
                }).start();
            }
        });
    }

    private void toHome() {
        // Passes "main" so that a successful login in LoginActivity opens the main tab activity
        // instead of just finishing.
        BroadcastUtil.sendBroadcast(this, "action.refreshCount");
        Intent intent = new Intent();
        intent.putExtra("from", "main");
        intent.setClass(LockActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onComplete(String password) {
        // The first draw in set mode is only remembered. The view is cleared and the mode switches
        // so the next draw counts as the confirmation.
        if ("set".equals(action)) {
            mLockHint.setText("请再次绘制解锁图像");
            mLockView.clearPassword();
            action = "repeat";
            pwd = password;
        } else if ("repeat".equals(action)) {
            // A match saves the pattern and resets the attempt counter. A mismatch drops back to
            // set mode, so the user must draw both times again.
            if (pwd.equals(password)) {
                prefs.setInt("lock_num", -1);
                showToast("绘制成功");
                LocusPassWordView.setPassword(this, password);
                navigateToMain();
            } else {
                mLockHint.setText("绘制解锁图像与第一次不相同，请重新绘制");
                mLockView.clearPassword();
                action = "set";
            }
        } else if ("vertify".equals(action)) {
            // Compares the drawn pattern with the one the view reports as stored. A success resets
            // the saved counter to -1 so the next lock screen starts again at 10.
            if (mLockView.getPassword().equals(password)) {
                prefs.setInt("lock_num", -1);
                navigateToMain();
            } else {
                mLockHint.setVisibility(View.VISIBLE);
                mForgetText.setVisibility(View.VISIBLE);
                mLockHint.setTextColor(Color.RED);
                // The decremented value is saved at once, so closing the app does not restore
                // tries. Tracing from 10, one wrong draw shows "9" and stores 9.
                count--;
                mLockHint.setText("密码错误你还可以输入" + count + "次");
                prefs.setInt("lock_num", count);
                // While tries remain, the view is cleared for another attempt. At 0 the saved user
                // and pattern are wiped and LoginActivity opens with "from" set to "lock".
                if (count > 0) {
                    mLockView.clearPassword();
                } else {
                    prefs.setInt("lock_num", count);
                    prefs.cleanUser();
                    LocusPassWordView.clearPassword(this);
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.dk.mp.core.activity.user.LoginActivity");
                    intent.putExtra("from", "lock");
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Picks the destination from the launching intent in order. A "className" extra wins. With
     * neither "url" nor "id", the app-lock settings screen opens. A non-empty "url" opens the web
     * activity. Otherwise the "id", "flagopen" and "title" extras go to AppUtil.
     */
    private void navigateToMain() {
        Intent intent = new Intent();
        //如果是直接启动已安装的应用
        if (getIntent().getStringExtra("className") != null) {
            //设置跳转的目标activty
            intent.setClassName(this, getIntent().getStringExtra("className"));
            startActivity(intent);
        } else if (!StringUtils.isNotEmpty(getIntent().getStringExtra("url")) && !StringUtils.isNotEmpty(getIntent().getStringExtra("id"))) {
            //设置跳转的目标activty
            intent.setClassName(this, "com.dk.mp.main.setting.SettingAppLockActivity");
            startActivity(intent);
        } else if (StringUtils.isNotEmpty(getIntent().getStringExtra("url"))) { //直接启动url
            startUrlActivity(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
        } else {
            AppUtil appUtil = new AppUtil(this);
            appUtil.startActivity(getIntent().getStringExtra("id"), getIntent().getStringExtra("flagopen"), getIntent().getStringExtra("title"));
        }
        // The lock screen always closes after forwarding, so Back does not return to it.
        finish();
    }

    /**
     * 启动网页应用
     *
     * @param url   地址
     * @param title 标题
     */
    public void startUrlActivity(String url, String title) {
        // Opens HttpWebActivity with the given title and url as extras.
        Intent intent = new Intent(this, HttpWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void showToast(String string) {
        Toast toast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
        // Shows the short toast centred on screen rather than at the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
