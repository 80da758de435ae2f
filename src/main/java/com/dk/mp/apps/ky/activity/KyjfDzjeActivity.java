/*
 * Displays the contract total, received amount, spent amount and balance of the Kyjf passed as the
 * extra "kyjfmx". The balance is the jfye that KyjfDetailActivity computed and stored in the
 * object before forwarding it.
 */
package com.dk.mp.apps.ky.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

/**
 * 到账金额
 */
public class KyjfDzjeActivity extends MyActivity {
    private TextView jfmx_htzje, jfmx_dzje, jfmx_zcje, jfmx_ye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyjf_dzje);
        setTitle("到账金额");
        findView();
        // findView must run first, because these setText calls need the four views looked up.
        Kyjf kyjf = (Kyjf) getIntent().getExtras().getSerializable("kyjfmx");
        jfmx_htzje.setText(kyjf.getHtje());
        jfmx_dzje.setText(kyjf.getDzje());
        jfmx_zcje.setText(kyjf.getZcje());
        jfmx_ye.setText(kyjf.getJfye());

    }

    public void findView() {
        jfmx_htzje = (TextView) findViewById(R.id.jfmx_htzje);
        jfmx_dzje = (TextView) findViewById(R.id.jfmx_dzje);
        jfmx_zcje = (TextView) findViewById(R.id.jfmx_zcje);
        jfmx_ye = (TextView) findViewById(R.id.jfmx_ye);
    }
}
