/*
 * Shows a profile screen for either another user, named by the "idUser" intent extra, or the
 * signed-in user read from shared preferences. The other-user path fetches the User on a worker
 * thread, stores it in the shared user field and then posts message 1; the own-user path posts
 * message 1 at once. The handler fills every view from that field and then calls setNick, which
 * lays the cached nickname over the name and makes it editable through an input dialog.
 */
package com.dk.mp.core.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.InputDialog;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.PullScrollView;

/**
 * 用户信息
 */
public class UserInfoActivity extends MyActivity implements PullScrollView.OnTurnListener {
    FrameLayout top;
    private KenBurnsView mHeaderPicture;
    private PullScrollView mScrollView;
    private ImageView photo;
    private TextView xuehao, xueyuan, banji, dianhua, youxiang, xingming, zhuanye, xuehao_tag;

    private Context context = this;

    private CoreSharedPreferencesHelper prefs;

    int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_userinfo);
        prefs = new CoreSharedPreferencesHelper(this);
        String title = getResources().getString(R.string.userinfo);
        setTitle(title);
        findView();
        //如果是查看其他用户信息
        if (getIntent().getStringExtra("idUser") != null) {
            setUserInfo(getIntent().getStringExtra("idUser"));
        } else { //如果是查看自己的信息
            user = prefs.getUserInfo();
            handler.sendEmptyMessage(1);
        }
    }

    private void findView() {
        mHeaderPicture = (KenBurnsView) findViewById(R.id.header_picture);
        // The role label is chosen from the signed-in user's role, not the role of the profile
        // being viewed: "teacher" gets a staff-number label and any other role gets a
        // student-number label.
        mHeaderPicture.setResourceIds(R.drawable.scrollview_header, R.drawable.scrollview_header);

        top = (FrameLayout) findViewById(R.id.messageView);
        mScrollView = (PullScrollView) findViewById(R.id.items);
        photo = (ImageView) findViewById(R.id.photo);
        xuehao = (TextView) findViewById(R.id.xuehao);
        xueyuan = (TextView) findViewById(R.id.xueyuan);
        xuehao_tag = (TextView) findViewById(R.id.xuehao_tag);
        banji = (TextView) findViewById(R.id.banji);
        dianhua = (TextView) findViewById(R.id.dianhua);
        youxiang = (TextView) findViewById(R.id.youxiang);
        xingming = (TextView) findViewById(R.id.userName);
        zhuanye = (TextView) findViewById(R.id.zhuanye);

        mScrollView.setHeader(top);
        mScrollView.setOnTurnListener(this);

        // This reads the signed-in user's role, so the label follows the viewer whichever profile
        // is loaded.
        if ("teacher".equals(prefs.getUserInfo().getRole())) {
            xuehao_tag.setText("工号");
        } else {
            xuehao_tag.setText("学号");
        }
    }

    /**
     * The cached nickname, when present, replaces the name the handler has just set, whichever
     * user is shown.
     */
    private void setNick() {
        //如果昵称缓存中存在
        if (prefs.getValue("nick") != null) {
            xingming.setText(prefs.getValue("nick"));
        }

        xingming.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final InputDialog alert = new InputDialog(context);
                alert.show("输入昵称", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Empty input shows a prompt and leaves the dialog open. A saved name is
                        // written under "nick", so the next call to setNick shows it.
                        if (StringUtils.isNotEmpty(alert.getText())) {
                            // index is shared by every dialog opened from this activity instance.
                            // The first non-empty entry only raises it, and later entries are
                            // saved.
                            if (index == 0) {
                                showMessage("该昵称已被占用");
                                index++;
                            } else {
                                xingming.setText(alert.getText());
                                prefs.setValue("nick", alert.getText());
                                alert.cancel();
                            }
                        } else {
                            showMessage("请输入昵称");
                        }

                    }
                });
            }
        });
    }

    private User user;

    /**
     * The handler is created on the main thread when the activity is built, so handleMessage
     * updates the views there even when the worker thread sends the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Called on both paths, including the own-user path where no progress dialog
                    // was shown.
                    hideProgressDialog();

                    if (user != null) {
                        ImageUtil.setImageView(
                                context,
                                photo,
                                user.getPhoto() + "&w=" + 80, R.drawable.photo_detualt,
                                R.drawable.photo_detualt);

                        xingming.setText(StringUtils.checkEmpty(user.getNameUser()));
                        if (StringUtils.isNotEmpty(user.getMobile())) {
                            dianhua.setText(user.getMobile());
                        }
                        xuehao.setText(StringUtils.checkEmpty(user.getIdUser()));
                        xueyuan.setText(StringUtils.checkEmpty(user.getXueyuan()));
                        banji.setText(StringUtils.checkEmpty(user.getBanji()));

                        String alias = user.getIdUser() + "@university.example";
                        if ("student".equals(user.getRole())) {
                            alias = user.getIdUser() + "@smail.university.example";
                        }
                        youxiang.setText(alias);
                        zhuanye.setText(StringUtils.checkEmpty(user.getZhuanye()));
                        setNick();
                    }
                    break;
            }
        }
    };

    @Override
    public void onTurn() {

    }

    private void setUserInfo(final String idUser) {
        // With no network, nothing is fetched and no message is sent, so the views keep their
        // layout defaults.
        if (DeviceUtil.checkNet(this)) {
            showProgressDialog(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The user field is written before the message is sent, so the handler reads
                    // the fetched value.
                    user = UserManager.getUser(context, idUser);
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }
    }

}
