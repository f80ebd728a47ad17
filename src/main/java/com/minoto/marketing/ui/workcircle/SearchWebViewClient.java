package com.minoto.marketing.ui.workcircle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 搜索结果页里点的链接仍在本页的 WebView 里打开
 */
class SearchWebViewClient extends WebViewClient {
	final SuperSearchActivity activity;

	SearchWebViewClient(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The link loads here and true is returned, so it never leaves this WebView.
		view.loadUrl(url);
		return true;
	}
}
