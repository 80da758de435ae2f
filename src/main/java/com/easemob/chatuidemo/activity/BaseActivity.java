package com.easemob.chatuidemo.activity;

import android.app.Activity;

/**
 * 聊天界面的基类
 */
public class BaseActivity extends Activity {
}
