/*
 * Shows the user agreement page, loaded from the configured server address into a WebView with
 * JavaScript turned on, and destroys the WebView when the activity is destroyed.
 */
package com.minoto.marketing.ui.person;

import android.webkit.WebView;

import com.minoto.marketing.R;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 用户协议
 */
public class UserProtocolActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("用户协议");

        webView = (WebView) findViewById(R.id.wb_protocol);
        // 设置支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //以概览模式加载页面
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置路径
        webView.loadUrl(ServerConfig.omUrl + "/useragreement.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView stays null if initViews never ran, so it is destroyed only when it was created.
        if (webView != null)
            webView.destroy();
    }

}
