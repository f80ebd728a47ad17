/*
 * Drives SuperSearchActivity's progress bar from the web view's page-load progress, hiding it once
 * loading reaches 100.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.minoto.marketing.util.SDLogUtil;

class SearchWebChromeClient extends WebChromeClient {
	final SuperSearchActivity activity;
	
	SearchWebChromeClient(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发
		SDLogUtil.debug("newProgress==" + newProgress);
		if (newProgress == 100) {
			activity.progressBar2.setVisibility(View.GONE);// 如果加载完成，进度条消失
		} else {
			// The bar is made visible again for any load below 100, because a previous load may
			// have hidden it.
			if (activity.progressBar2.getVisibility() == View.GONE) {
				activity.progressBar2.setVisibility(View.VISIBLE);
			}
			if (activity.webView.getVisibility() == View.VISIBLE) {
				// A reported progress of 0 is raised to 10, so the bar shows a visible fraction
				// from the start. The raised value is also passed on to the superclass.
				if (newProgress == 0) {
					newProgress = 10;
				}
				activity.progressBar2.setProgress(newProgress);// 设置进度值
			}
		}
		super.onProgressChanged(view, newProgress);
	}
}
