/*
 * Shows a two-button alert for a new version, filling the title and message from the launching
 * intent's extras. The confirm button opens the "url" extra with ACTION_VIEW, leaving the download
 * to whichever app handles it. Both buttons finish the activity.
 */
package com.dk.mp.core.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * 新版本提示：显示版本说明，确定后交给浏览器下载安装包。
 * extras: title 标题，info 版本说明，url 安装包地址，name 版本名称
 */
public class UpgradeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_dialog_alert);
        // Declared final so the click listener below can read the url extra when the button is
        // clicked.
        final Intent intent = getIntent();
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(intent.getStringExtra("title"));
        TextView info = (TextView) findViewById(R.id.message);
        info.setText(intent.getStringExtra("info"));

        Button ok = (Button) findViewById(R.id.ok);
        // The button labels are set in code and override whatever the shared dialog layout
        // defines.
        ok.setText("立即下载");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))));
                finish();
            }
        });
        Button cancel = (Button) findViewById(R.id.cancel);
        cancel.setText("以后再说");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
