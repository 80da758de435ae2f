/*
 * Shows one Kyjf record, received as the Serializable extra "kyjfmx". onCreate reads the record
 * and then queues what 2 to mHandler. mHandler fills the text views and computes the balance jfye
 * from dzje and zcje. It writes that balance back into the object. Tapping the dzje row forwards
 * the same object, now carrying jfye, to KyjfDzjeActivity, and tapping the zcje row forwards it to
 * KyjfZcjeActivity; both read it under the same key.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;

/**
 * 经费明细
 */
public class KyjfDetailActivity extends MyActivity implements View.OnClickListener {
    private Context context;
    private TextView jfmx_dzje, jfmx_zcje, jfmx_jfye, jfmx_jfzy, jfmx_date;
    private RelativeLayout rel_dzje, rel_zcje;
    private Kyjf kyjf;
    /**
     * Case 1 shows a retry toast. Case 2 renders kyjf and must run only after kyjf is assigned.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showMessage("获取信息失败,请重试");
                    break;
                case 2:
                    jfmx_date.setText(kyjf.getDate());
                    jfmx_jfzy.setText(kyjf.getJfzy());
                    jfmx_dzje.setText(kyjf.getDzje());
                    jfmx_zcje.setText(kyjf.getZcje());

                    // An amount that fails StringUtils.isNotEmpty counts as zero. Otherwise the
                    // text goes to Double.parseDouble, which throws on non-numeric input.
                    Double dzjeZg = Double.valueOf("0");
                    Double zcjeZg = Double.valueOf("0");
                    if (StringUtils.isNotEmpty(kyjf.getDzje())) {
                        dzjeZg = Double.parseDouble(kyjf.getDzje());
                    }
                    if (StringUtils.isNotEmpty(kyjf.getZcje())) {
                        zcjeZg = Double.parseDouble(kyjf.getZcje());
                    }

                    // balance = received amount - spent amount
                    String jfye = String.valueOf(dzjeZg - zcjeZg);
                    // For example, dzje "1000" and zcje "250.5" give "749.5", and two empty
                    // amounts give "0.0". Storing the result in the object is what lets the child
                    // screens show it.
                    kyjf.setJfye(jfye);
                    jfmx_jfye.setText(jfye);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyjf_detail);
        setTitle("经费明细");
        context = this;
        findView();
        // kyjf is read before message 2 is sent. The message is only queued, so case 2 runs after
        // onCreate returns, with both the views and kyjf ready.
        kyjf = (Kyjf) getIntent().getExtras().getSerializable("kyjfmx");

        mHandler.sendEmptyMessage(2);
    }

    private void findView() {
        rel_dzje = (RelativeLayout) findViewById(R.id.rel_dzje);
        rel_zcje = (RelativeLayout) findViewById(R.id.rel_zcje);

        jfmx_date = (TextView) findViewById(R.id.jfmx_date);
        jfmx_jfzy = (TextView) findViewById(R.id.jfmx_jfzy);
        jfmx_dzje = (TextView) findViewById(R.id.jfmx_dzje);
        jfmx_zcje = (TextView) findViewById(R.id.jfmx_zcje);
        jfmx_jfye = (TextView) findViewById(R.id.jfmx_jfye);

        rel_dzje.setOnClickListener(this);
        rel_zcje.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches pack the same object under "kyjfmx", the key the target screens read.
        if (v.getId() == R.id.rel_dzje) {
            Intent intent = new Intent(context, KyjfDzjeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("kyjfmx", kyjf);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.rel_zcje) {
            Intent intent = new Intent(context, KyjfZcjeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("kyjfmx", kyjf);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
