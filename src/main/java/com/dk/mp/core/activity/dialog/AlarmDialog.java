/*
 * Shows a schedule reminder as its own activity, with the text from the content extra and a close
 * button that finishes it.
 */
package com.dk.mp.core.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * 日程提醒，显示 content 中的提醒内容
 */
public class AlarmDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_dialog_alerm);
        TextView content = (TextView) findViewById(R.id.content);
        // A missing content extra sets null, which leaves the TextView empty.
        content.setText(getIntent().getStringExtra("content"));
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
