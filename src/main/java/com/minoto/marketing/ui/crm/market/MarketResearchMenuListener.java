/*
 * Handles taps on the market survey list menu. Position 0 opens the add screen. Position 1 opens a
 * search over marketSurvey/list that reuses the activity's adapter class and request params and
 * matches on surveyTitle. Other positions do nothing.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

class MarketResearchMenuListener implements OnMenuItemClickListener {
	final SDCrmMarketResearchListActivity activity;

	MarketResearchMenuListener(SDCrmMarketResearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick3(View parent, int position) {
		switch (position) {
			case 0: {
				Intent intent = new Intent();
				intent.setClass(this.activity, SDCrmMarketResearchAddActivity.class);
				this.activity.startActivity(intent);
				break;
			}
			case 1: {
				String url = UrlBuilder.create()
						.append("marketSurvey")
						.append("list")
						.toString();
				// Subclassing TypeToken keeps the full List<SDMarketResearchEntity> type at
				// runtime, so getType() returns the generic type and not a bare List.
				TypeToken token = new MarketResearchListTypeToken(this);
				new SearchUtils().setUrl(url)
						.setAdapter(this.activity.adapter.getClass())
						.setUserParams("userId")
						.setListType(token.getType())
						.setCondition(new String[]{"surveyTitle"})
						.setParams(this.activity.params)
						.startSearchView(activity);
				break;
			}
		}
	}
}
