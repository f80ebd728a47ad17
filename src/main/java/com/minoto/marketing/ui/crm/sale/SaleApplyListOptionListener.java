/*
 * Handles the sale application list's option menu: position 0 opens the add screen for a result,
 * and position 1 opens a search over the tsaleApproval list endpoint. Other positions do nothing.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

class SaleApplyListOptionListener implements OnMenuItemClickListener {

	final SDSaleApplyListActivity activity;

	SaleApplyListOptionListener(SDSaleApplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick3(View view, int position) {
		switch (position) {
		case 0:
			Intent intent = new Intent(activity, SDSaleApplyAddActivity.class);
			activity.startActivityForResult(intent, 1);
			break;
		case 1:
			// The search reuses the list adapter's class and the list's request params, reads
			// results as a list of SaleApply through the type token, and filters by title.
			new SearchUtils()
					.setUrl(UrlBuilder.create().append("tsaleApproval").append("list").toString())
					.setAdapter(activity.adapter3.getClass())
					.setListType(new SaleApplyListTypeToken(this).getType())
					.setCondition(new String[] {"title" })
					.setParams(activity.httpParams).startSearchView(activity);
			break;
		}

	}

}
