/*
 * Keeps link navigation inside the WebView: each clicked URL is loaded into the same view.
 */
package com.minoto.marketing.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

    private final SDWebView webView;

    WebViewUrlClient(SDWebView sdWebView) {
        this.webView = sdWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 注意要return true
        view.loadUrl(url);
        return true;
    }
}
