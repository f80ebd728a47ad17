package com.minoto.marketing.ui;

import android.webkit.WebView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 网页：打开 intent 里的 url，页面内的链接在本页打开
 */
public class SDWebView extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.sd_web_view;
	}

	@Override
	protected void initViews() {
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewUrlClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		// The page comes from the "url" extra. WebViewUrlClient keeps links inside this view, and
		// downloads go to DownloadStartListener.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
