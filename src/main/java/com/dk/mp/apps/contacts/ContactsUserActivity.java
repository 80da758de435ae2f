/*
 * Shows one contact's details and lets the user call or text its numbers, copy it into the phone's
 * contacts, open its photo full screen or start a push message to it. onCreate binds the views,
 * reads the "idUser" and "name" extras, then getPerson loads the Person on a background thread.
 * Each background job ends by sending a message to the handler, which fills the views (what 0) or
 * shows the result text (what 2) and hides the progress dialog. The person field is shared between
 * that thread, the handler and onClick, and the save buttons do nothing until it is non-null.
 */
package com.dk.mp.apps.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.apps.contacts.db.CursorDBHelper;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.manager.ConstactsManager;
import com.dk.mp.apps.push.PushMainActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.image.browse.Photo;
import com.dk.mp.core.activity.image.browse.PhotoExpolorActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.CanvasImageTask;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人详细信息
 */
public class ContactsUserActivity extends MyActivity implements View.OnClickListener {

    private Context context=this;
    private Person person;
    /**
     * Text shown by message 2. onClick overwrites it just before starting an insert, so the toast
     * after the background job matches the button pressed.
     */
    private String result="操作失败";
    private ImageView photo;
    private Button save,save_photo,call,sms,wcall,wsms,dcall,dsms;
    private TextView name,spinner,tel,wtel,dtel,email;
    private ImageButton push;
    private String idUser;

    /**
     * Background threads post here so that view updates run on the handler's looper thread rather
     * than on the worker thread.
     */
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    // A null result from ConstactsManager leaves the views as laid out, but the
                    // dialog below is still hidden.
                    if (person != null) {
                        // The photo value is stored as the view's tag before the view is handed to
                        // CanvasImageTask.
                        photo.setTag(person.getPhoto());
                        new CanvasImageTask().execute(photo);
                        name.setText(person.getName());
                        tel.setText(StringUtils.checkEmpty(person.getTel()));
                        wtel.setText(StringUtils.checkEmpty(person.getWtel()));
                        dtel.setText(StringUtils.checkEmpty(person.getDtel()));
                        email.setText(StringUtils.checkEmpty(person.getEmail()));
                    }
                    break;
                case 2:
                    showMessage(result);
                    break;
            }
            // Runs for every message, so it closes the dialog opened by getPerson, insertPerson or
            // savePhoto.
            hideProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_contacts_user);
        setTitle("联系人");
        // findView must come first, since initData writes into spinner and the load it starts ends
        // in the handler writing into the other views.
        findView();
        initData();
    }

    private void initData(){
        // This id is used for the lookup in getPerson and is also passed as "persons" to the push
        // screen.
        idUser=getIntent().getStringExtra("idUser");
        spinner.setText(getIntent().getStringExtra("name"));
        getPerson();
    }

    private void findView(){
        photo=(ImageView) findViewById(R.id.photo);
        save=(Button)findViewById(R.id.save);
        save_photo=(Button)findViewById(R.id.save_photo);
        call=(Button)findViewById(R.id.call);
        sms=(Button)findViewById(R.id.sms);
        wcall=(Button)findViewById(R.id.wcall);
        wsms=(Button)findViewById(R.id.wsms);
        dcall=(Button)findViewById(R.id.dcall);
        dsms=(Button)findViewById(R.id.dsms);
        name=(TextView) findViewById(R.id.name);
        spinner=(TextView) findViewById(R.id.type);
        tel=(TextView) findViewById(R.id.tel);
        wtel=(TextView) findViewById(R.id.wtel);
        dtel=(TextView) findViewById(R.id.dtel);
        email=(TextView) findViewById(R.id.email);

        push=(ImageButton)findViewById(R.id.pushtopersion);

        call.setOnClickListener(this);
        sms.setOnClickListener(this);
        wcall.setOnClickListener(this);
        wsms.setOnClickListener(this);
        dcall.setOnClickListener(this);
        dsms.setOnClickListener(this);
        save.setOnClickListener(this);
        photo.setOnClickListener(this);
        save_photo.setOnClickListener(this);
        push.setOnClickListener(this);
    }
    
    /**
     * Opens the progress dialog, fetches the Person off the UI thread, then sends message 0 so the
     * handler can bind it.
     */
    private void getPerson(){
        showProgressDialog(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                person = ConstactsManager.getPerson(context, idUser);

                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call) {
            // Dials whatever the TextView currently shows, which is the value the handler bound,
            // not the Person field itself.
            DeviceUtil.call(context, tel.getText().toString());
        } else if (v.getId() == R.id.sms) {
            DeviceUtil.sms(context, tel.getText().toString(), null);
        } else if (v.getId() == R.id.save && person != null) {
            result = "添加成功";
            insertPerson(person);
        } else if (v.getId()==R.id.save_photo && person != null){
            result = "保存头像到手机通讯录";
            savePhoto(person);
        } else if (v.getId() == R.id.photo) {
            // The viewer is opened only when there is a photo, with a single-entry list whose
            // entry 0 is the one shown.
            if (person != null && StringUtils.isNotEmpty(person.getPhoto())) {
                Intent intent = new Intent(context, PhotoExpolorActivity.class);
                intent.putExtra("index", 0);
                List<Photo> photos = new ArrayList<Photo>();
                Photo p = new Photo();
                p.setImage(person.getPhoto());
                p.setName(person.getName());
                photos.add(p);
                intent.putExtra("photos", photos.toArray());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.wcall) {
            DeviceUtil.call(context, wtel.getText().toString());
        } else if (v.getId() == R.id.wsms) {
            DeviceUtil.sms(context, wtel.getText().toString(), null);
        } else if (v.getId() == R.id.dcall) {
            DeviceUtil.call(context, dtel.getText().toString());
        } else if (v.getId() == R.id.dsms) {
            DeviceUtil.sms(context, dtel.getText().toString(), null);
        }else if (v.getId() == R.id.pushtopersion) {
            // Nothing happens without stored user info; otherwise the title is built from that
            // user's name.
            if(new CoreSharedPreferencesHelper(context).getUserInfo()!=null){
                Intent intent =new Intent(context, PushMainActivity.class);
                intent.putExtra("msgTitle", "来自"+new CoreSharedPreferencesHelper(context).getUserInfo().getNameUser()+"的消息");
                intent.putExtra("persons", idUser);
                startActivity(intent);
            }


        }

    }

    /**
     * Uses the first non-empty number in the order tel, dtel, wtel for the duplicate check. For
     * example, an empty tel and a dtel of "123" check "123". The insert still receives all three
     * numbers and the photo.
     */
    private void insertPerson(Person p) {
            String dhhm = p.getTel();
            Logger.info("电话号码1：" + dhhm);
            if (!StringUtils.isNotEmpty(dhhm)) {
                dhhm = p.getDtel();
            }
            Logger.info("电话号码2：" + dhhm);
            if (!StringUtils.isNotEmpty(dhhm)) {
                dhhm = p.getWtel();
            }
            Logger.info("电话号码3：" + dhhm);
            if (StringUtils.isNotEmpty(dhhm)) {
                if (!CursorDBHelper.checkNumber(context, dhhm)) {
                    // Closed by the handler when message 2 arrives.
                    showProgressDialog(this);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                                CursorDBHelper.insertPerson(context,
                                        p.getName(), p.getTel(),
                                        p.getWtel(), p.getDtel(),
                                        ImageUtil.getImage(p.getPhoto()));
                             handler.sendEmptyMessage(2);
                        }
                    }).start();
                } else {
                    // No thread is started here, so no dialog was opened and none needs hiding.
                    showMessage("号码已存在");
                }
            } else {
                showMessage("无电话号码信息，无法导出");
            }
    }
    
    /**
     * Performs the same insert as insertPerson but skips the number and duplicate checks. The
     * progress dialog stays open until message 2 hides it.
     */
    private void savePhoto(Person p){
        showProgressDialog(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CursorDBHelper.insertPerson(context,p.getName(), p.getTel(),
                        p.getWtel(), p.getDtel(), ImageUtil.getImage(p.getPhoto()));
                handler.sendEmptyMessage(2);
            }
        }).start();
    }

}
