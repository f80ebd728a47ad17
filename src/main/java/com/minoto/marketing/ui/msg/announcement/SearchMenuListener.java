/*
 * Handles the list screen's title menu. Position 0 opens a search over the announcement list
 * endpoint, set up through SearchUtils with the list adapter's class, the element type from
 * AnnouncementListType and annTitle as the search condition.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class SearchMenuListener implements OnMenuItemClickListener {
	final SDAnnouncementListActivity activity;

	SearchMenuListener(SDAnnouncementListActivity sdAnnouncementListActivity) {
		activity = sdAnnouncementListActivity;
	}

	@Override
	public void onItemClick3(View view, int position) {
		switch (position) {
		case 0:
			// Builds the company and user parameters again, with the activity's current page index
			// sent as pageNo.
			RequestParams params = new RequestParams();
			params.addBodyParameter("annCpid", String.valueOf(PreferenceUtil.get(activity, "company_id", "")));
			params.addBodyParameter("userId", activity.userId);
			params.addBodyParameter("pageNo", String.valueOf(activity.getPageIndex()));
			SearchUtils su = new SearchUtils();
			// Passes the adapter's class, not the instance, and sets the user params to null.
			su.setUrl(UrlBuilder.create().append("announcement").append("list").toString())
					.setAdapter(activity.adapter.getClass()).setUserParams(null)
					.setListType(new AnnouncementListType(this).getType())
					.setCondition(new String[] { "annTitle" }).setParams(params)
					.startSearchView(activity);
			break;

		// Any other position does nothing; the menu built in SDAnnouncementListActivity has only
		// one item.
		default:
			break;
		}
	}
}
