/*
 * Filter callback for contact search. The root layout is visible only when the result holds at
 * least one entry. A null or empty list hides it, for example after a query matches nothing.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

import java.util.List;

import com.minoto.marketing.util.filter.FilterListener;

/**
 * 搜索结果后的监听器
 */
class SearchResultListener implements FilterListener {
	final SearchContactActivity activity;

	
	SearchResultListener(SearchContactActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onFilterResult(List temp) {
		if(temp != null && !temp.isEmpty()){
			activity.rootLayout.setVisibility(View.VISIBLE);
		}else {
			activity.rootLayout.setVisibility(View.GONE);
		}
	}
}
