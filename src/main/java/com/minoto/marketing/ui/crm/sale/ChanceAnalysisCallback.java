/*
 * Shows the chance analysis reply as HTML in the analysis activity's WebView, or shows a bundled
 * error page when the request fails.
 */
package com.minoto.marketing.ui.crm.sale;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class ChanceAnalysisCallback extends BaseHttpCallback {
	
	final SDSalesAnalysisActivity activity;

	ChanceAnalysisCallback(SDSalesAnalysisActivity activity, boolean isOnEnd) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// This replaces the loading page that loadChance put up, so a failed request does not
		// leave that page on screen.
		activity.analysisWebView.loadUrl("file:///android_asset/LoadError.html");
	}

	@Override
	public void onSuccess(SDResponseInfo data) {
		
		// Like the situation callback, a null result loads nothing.
		if (data.result != null) {
			// The result object's text is rendered as UTF-8 HTML with no base URL.
			activity.analysisWebView.loadDataWithBaseURL(null, data.result.toString(),
					"text/html", "utf-8", null);
		}
		
	}

}
