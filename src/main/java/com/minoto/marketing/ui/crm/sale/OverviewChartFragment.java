/*
 * Fragment holding a JavaScript-enabled WebView for a performance overview chart. When its view is
 * created, it asks the hosting SDPerformanceOverviewActivity to load the report for the name and
 * month positions in its arguments. loadContent then shows content in that WebView, either as an
 * address or as raw HTML. onDestroy releases the WebView.
 */
package com.minoto.marketing.ui.crm.sale;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.minoto.marketing.R;

public class OverviewChartFragment extends Fragment {
	
	public WebView webView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_overviewchart, null);
		
		webView = (WebView) view.findViewById(R.id.webView);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// Software rendering is forced for this WebView's layer.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		// The host must be SDPerformanceOverviewActivity or the cast throws, and arguments must be
		// set; a missing key reads as 0.
		final SDPerformanceOverviewActivity activity = (SDPerformanceOverviewActivity) getActivity();
		activity.loadReport(getArguments().getInt("namePosition"), getArguments().getInt("monthPosition"));
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * When onLine is true, content is loaded as an address; when it is false, content is rendered
	 * as UTF-8 HTML with no base URL.
	 */
	public void loadContent(String content, boolean onLine) {
		if (onLine) {
			webView.loadUrl(content);
		} else {
			webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		}
	}
	
	@Override
	public void onDestroy() {
		// webView stays null if onCreateView never ran.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
