package com.minoto.marketing.ui.msg;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 公众号页面里点的链接仍在本页的 WebView 里打开
 */
class PublicWebViewClient extends WebViewClient {

    private final SDPublicActivity activity;

    PublicWebViewClient(SDPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading keeps every link inside this WebView.
        view.loadUrl(url);
        return true;
    }
}
