/*
 * Feeds share list pages into ShareActivity through the load-more callback base. Each hook takes
 * the SDShareInfo result and returns its total, or 0 when the result or its data is null. The
 * first-load hook stores the data, builds and attaches a new adapter and registers the reply
 * receiver. The refresh hook appends data, and the load-more hook stores data and notifies the
 * existing adapter.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.adapter.SDShareAdapter;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDShareInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ShareListCallback extends LoadMoreHttpCallback {

    final ShareActivity activity;

    ShareListCallback(ShareActivity activity, Class classType) {
	super(activity, classType);
	this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo response) {
	SDShareInfo info = (SDShareInfo) response.result;
	int total = 0;

	if (info != null && info.getData() != null) {
	    ShareActivity.setShareData(activity, info);
	    activity.adapter = new SDShareAdapter(activity, activity.shareList, false);
	    activity.listView.setOnItemClickListener(activity.adapter);
	    activity.listView.setAdapter(activity.adapter);
	    // The receiver is registered on every first-load response that has data.
	    activity.registerReplyReceiver();
	    total = info.getTotal();
	}

	return total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo response) {
	SDShareInfo info = (SDShareInfo) response.result;
	int total = 0;

	if (info != null && info.getData() != null) {
	    ShareActivity.appendShareData(activity, info);
	    total = info.getTotal();
	}

	return total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo response) {
	SDShareInfo info = (SDShareInfo) response.result;
	int total = 0;

	if (info != null && info.getData() != null) {
	    ShareActivity.setShareData(activity, info);
	    // The adapter may still be null if no first load has set it, so notifying is skipped then.
	    if (activity.adapter != null) {
		activity.adapter.notifyDataSetChanged();
	    }
	    total = info.getTotal();
	}

	return total;
    }
}
