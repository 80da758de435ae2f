/*
 * A menu of eight rows for one project, whose id comes from the extra "KYJFID". Each tap opens
 * KyWebActivity with a fixed title and a URL built from the rootUrl resource, a path under
 * apps/ky/ and "?id=" plus that id. Nothing is fetched here; the web screen loads and renders each
 * page.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

/**
 * 项目查询
 */
public class KyjfInfoActivity extends MyActivity implements View.OnClickListener {
    private Context context;
    private RelativeLayout lxxx, xmwd, xmys, xmjy, yscg, dzjf, zcjf, ndgzl;

    /**
     * Both fields are set in onCreate and read by onClick. A missing KYJFID leaves kyjfId null,
     * and string concatenation then produces "id=null".
     */
    private String kyjfId, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyjf_info);
        setTitle("项目查询");
        context = this;
        findView();
        kyjfId = getIntent().getStringExtra("KYJFID");
        // The base prefix that every row's path is appended to.
        url = getResources().getString(R.string.rootUrl);
    }

    public void findView() {
        lxxx = (RelativeLayout) findViewById(R.id.lxxx);
        xmwd = (RelativeLayout) findViewById(R.id.xmwd);
        xmys = (RelativeLayout) findViewById(R.id.xmys);
        xmjy = (RelativeLayout) findViewById(R.id.xmjy);
        yscg = (RelativeLayout) findViewById(R.id.yscg);
        dzjf = (RelativeLayout) findViewById(R.id.dzjf);
        zcjf = (RelativeLayout) findViewById(R.id.zcjf);
        ndgzl = (RelativeLayout) findViewById(R.id.ndgzl);

        lxxx.setOnClickListener(this);
        xmwd.setOnClickListener(this);
        xmys.setOnClickListener(this);
        xmjy.setOnClickListener(this);
        yscg.setOnClickListener(this);
        dzjf.setOnClickListener(this);
        zcjf.setOnClickListener(this);
        ndgzl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches differ only in title and path. For example, tapping xmjy with id 42 opens
        // url + "apps/ky/syjy?id=42".
        if (v.getId() == R.id.lxxx) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "立项信息");
            intent.putExtra("url", url + "apps/ky/lxxx?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.xmwd) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "项目文档");
            intent.putExtra("url", url + "apps/ky/xmwd?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.xmys) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "项目预算");
            intent.putExtra("url", url + "apps/ky/xmys?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.xmjy) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "预算结余");
            intent.putExtra("url", url + "apps/ky/syjy?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.yscg) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "衍生成果");
            intent.putExtra("url", url + "apps/ky/yscg?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.dzjf) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "到账经费");
            intent.putExtra("url", url + "apps/ky/dzjf?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.zcjf) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "支出经费");
            intent.putExtra("url", url + "apps/ky/zcjf?id=" + kyjfId);
            startActivity(intent);
        } else if (v.getId() == R.id.ndgzl) {
            Intent intent = new Intent(context, KyWebActivity.class);
            intent.putExtra("title", "年度工作量");
            intent.putExtra("url", url + "apps/ky/ndgzl?id=" + kyjfId);
            startActivity(intent);
        }
    }

}
