/*
 * Handles the reply to the announcement detail request. Each result hook sets shared fields on the
 * owning SDAnnouncementActivity and always returns 1 as the total count. The initial hook and the
 * load-more hook cast the response result to SDAnnouncement, store it and its data list on the
 * activity, and call showDetail when the cast result is not null.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.app.Activity;

import com.minoto.marketing.bean.receiver.SDAnnouncement;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class AnnouncementDetailCallback extends LoadMoreHttpCallback {
	final SDAnnouncementActivity activity50;

	AnnouncementDetailCallback(SDAnnouncementActivity sdAnnouncementActivity, Class clazz) {
		super(sdAnnouncementActivity, clazz);
        activity50 = sdAnnouncementActivity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo res) {
		activity50.announcement = (SDAnnouncement) res.result;
		if (activity50.announcement != null) {
			activity50.announcements = activity50.announcement.getData();
			activity50.showDetail();
		}
		// Runs even when the result is null. SDAnnouncementListActivity.onActivityResult reads
		// RESULT_OK with request code 0 and marks the clicked item as read.
		activity50.setResult(Activity.RESULT_OK);
		return 1;
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo resp) {
		// A refresh response is neither read nor shown; the count is fixed at 1.
		return 1;
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo resp) {
		// Load-more repeats the initial handling but does not call setResult.
		activity50.announcement = (SDAnnouncement) resp.result;
		if (activity50.announcement != null) {
			activity50.announcements = activity50.announcement.getData();
			activity50.showDetail();
		}
		return 1;
	}
}
