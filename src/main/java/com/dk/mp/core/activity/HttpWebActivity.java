/*
 * Shows a web page under the app's title bar. onCreate inflates the layout, titles the screen from
 * the intent and calls loadurl, which builds the final address and loads it into the WebView. When
 * a username extra is present, login parameters are appended to the address before loading. Both
 * the title-bar back button and the hardware back key walk back through the page history first,
 * and leave the screen only once the WebView cannot go back.
 */
package com.dk.mp.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dk.mp.core.R;
import com.dk.mp.core.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网页应用：标题栏加WebView。
 * extras: url 地址，title 标题；username/password 有值时（应用4700000）作为登录参数带在地址上。
 */
public class HttpWebActivity extends MyActivity {
    private WebView mWebView;
    private ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_webview);
        mWebView = (WebView) findViewById(R.id.webview);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        setTitle(getIntent().getStringExtra("title"));
        // 返回键先回退网页
        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    back();
                }
            }
        });
        loadurl();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadurl() {
        String url = getIntent().getStringExtra("url");
        String username = getIntent().getStringExtra("username");
        // Example: url "list?a=1" with username "t" becomes "list?a=1&username=t&password=…",
        // while an address without "?" gets "?" instead of "&". Both values are URL-encoded as
        // UTF-8.
        if (username != null) {
            // 没有地址时登录到服务器首页
            if (url == null) {
                url = getString(R.string.rootUrl);
            }
            try {
                url += (url.contains("?") ? "&" : "?") + "username=" + URLEncoder.encode(username, "UTF-8")
                        + "&password=" + URLEncoder.encode(getIntent().getStringExtra("password"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Logger.info("url:" + getIntent().getStringExtra("url"));
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        mWebView.setWebViewClient(new WebViewClient());
        // Progress runs from 0 to 100. The bar stays visible while the page loads and hides
        // exactly at 100.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is page history; otherwise the activity's
        // default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
