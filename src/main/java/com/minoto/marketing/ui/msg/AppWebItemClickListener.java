/*
 * Handles taps in the fragment's app list by opening the in-app web view on a server page chosen
 * by the tapped app's name. User and company ids are read from stored preferences on each tap,
 * default to empty strings, and are appended as query parameters.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.SDWebView;
import com.minoto.marketing.util.PreferenceUtil;

class AppWebItemClickListener implements AdapterView.OnItemClickListener {

	private final AppListFragment fragment;

	AppWebItemClickListener(AppListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), SDWebView.class);
		String user_id = (String) PreferenceUtil.get(fragment.getActivity(),
				"user_id", "");
		String company_id = (String) PreferenceUtil.get(fragment.getActivity(),
				"company_id", "");
		// Header rows are subtracted so the index matches the fragment's own app list.
		int position2 = position - fragment.listView.getHeaderViewsCount();
		String url;

		switch (((SDApp) fragment.apps.get(position2)).getName()) {
		case "简历分享":
			url = "http://203.0.113.10/portal/" + "resume/app/showMyorder.do?";
			break;
		case "工作安排":
			url = "http://203.0.113.10/portal/" + "jobplan/app/showJobplan.do?";
			break;
		case "差旅计划":
			url = "http://203.0.113.10/portal/" + "travelplan/app/showTravelplan.do?";
			break;
		case "客户拜访":
			url = "http://203.0.113.10/portal/" + "cusrsee/app/show_ssvisit.do?";
			break;
		case "促销计划":
			url = "http://203.0.113.10/portal/" + "saleplan/app/showSaleplanPage.do?";
			break;
		case "公共关系":
			url = "http://203.0.113.10/portal/" + "relation/app/showRelationPage.do?";
			break;
		// Names outside the six cases fall back to the base path.
		default:
			url = "http://203.0.113.10/portal/";
			break;
		}
		// With empty stored ids the query still carries both keys, ending in user_id=&company_id=.
		intent.putExtra("url", url + "user_id=" + user_id + "&company_id="
				+ company_id);
		fragment.startActivity(intent);
	}

}
