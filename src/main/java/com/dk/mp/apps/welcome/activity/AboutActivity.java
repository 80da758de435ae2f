package com.dk.mp.apps.welcome.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.CoreConstants;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.TimeUtils;

/**
 * 关于我们
 *
 */
public class AboutActivity extends MyActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		setTitle("关于我们");
		TextView desc=(TextView)findViewById(R.id.desc);
		TextView version=(TextView)findViewById(R.id.version);
		String num=DeviceUtil.getVersionName(this);
		desc.append(num);
		version.setText(getResources().getString(R.string.about_copyrights)+"\n"+"Copyright ©"+TimeUtils.getNowyear()+" All Rights Reserved ");

		// decodeFile returns null when the file is missing or cannot be decoded, and the image
		// view is then given no bitmap.
		Bitmap bm= BitmapFactory.decodeFile(CoreConstants.APKIMAGE);
		ImageView down=(ImageView)findViewById(R.id.download);
		down.setImageBitmap(bm);
	}
}
