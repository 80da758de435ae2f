package com.dk.mp.main.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.framework.R;

/**
 * 关于
 */
public class SettingAboutActivity extends MyActivity {

	/**
	 * The version name is appended to the layout's existing text in desc, so that text acts as the
	 * label in front of it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_setting_about);
		setTitle(getResources().getString(R.string.setting_about));
		TextView desc = (TextView)findViewById(R.id.desc);
		TextView version = (TextView)findViewById(R.id.version);
		String num = DeviceUtil.getVersionName(this);
		desc.append(num);
		version.setText(getResources().getString(R.string.about_copyright)+"\n"+"Copyright ©"+TimeUtils.getNowyear()+" All Rights Reserved ");
	}
}
