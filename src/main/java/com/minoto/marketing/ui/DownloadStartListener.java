/*
 * WebView download listener that only prints the requested URL to standard output; it starts no
 * download.
 */
package com.minoto.marketing.ui;

import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {

    private final SDWebView webView;

    DownloadStartListener(SDWebView activity) {
        this.webView = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        System.out.println("url=" + url);
    }

}
