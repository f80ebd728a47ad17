/*
 * Turns each page of at-me work responses into list entries on the owning activity. Every hook
 * casts the result, parses its JSON data array through the activity's adapter, adds the entries
 * and notifies the adapter. It then returns the server's total count to the paging base class.
 */
package com.minoto.marketing.ui.msg;

import com.google.gson.JsonArray;
import com.minoto.marketing.bean.receiver.SDAtMeInWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class AtMeInWorkCallback extends LoadMoreHttpCallback {

	private final SDAtMeInWorkActivity activity;

	AtMeInWorkCallback(SDAtMeInWorkActivity activity, Class parameterClazz) {
		super(activity, parameterClazz);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
        // The pull-loader indicators are hidden here and in the load-more hook, but not in the
        // refresh hook.
        activity.pullLoader.hideAll();

		SDAtMeInWork result = (SDAtMeInWork) info.result;

		JsonArray jsonArrayData = result.getdata();
		activity.entities.addAll(activity.adapter.parseList(jsonArrayData));
		activity.adapter.notifyDataSetChanged();

		return result.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		SDAtMeInWork result = (SDAtMeInWork) info.result;

		JsonArray jsonArrayData = result.getdata();
		activity.entities.addAll(activity.adapter.parseList(jsonArrayData));
		activity.adapter.notifyDataSetChanged();
		
		return result.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		// Only this hook clears the activity's entities first, so its page replaces the list. The
		// other two hooks append to whatever the list already holds.
		activity.entities.clear();

		activity.pullLoader.hideAll();

		SDAtMeInWork result = (SDAtMeInWork) info.result;

		JsonArray jsonArrayData = result.getdata();
		activity.entities.addAll(activity.adapter.parseList(jsonArrayData));
		activity.adapter.notifyDataSetChanged();
		return result.gettotal();
	}

}
