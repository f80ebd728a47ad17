/*
 * Passes the overview report request's outcome to the chart fragment: a bundled error page on
 * failure, or the returned content on success.
 */
package com.minoto.marketing.ui.crm.sale;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class OverviewLoadHandler extends BaseHttpCallback {

	final SDPerformanceOverviewActivity activity;

	OverviewLoadHandler(SDPerformanceOverviewActivity activity, boolean isAutoCancel) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// The error page is a local asset, so the second argument is true; server content on
		// success goes with false.
		if (activity.webView != null) {
			((OverviewChartFragment) activity.webFragment).loadContent("file:///android_asset/LoadError.html", true);
		}
	}

	@Override
	public void onSuccess(SDResponseInfo result) {
		if (result.result != null) {
			((OverviewChartFragment) activity.webFragment).loadContent(result.result.toString(), false);
		}
	}

}
