/*
 * Feeds a storehouse report detail response into the detail activity. The plain and load-more
 * hooks store the result as the activity's announcement, copy its data list into announcements and
 * redraw through showDetail, skipping both steps when the result is null. The refresh hook changes
 * nothing. Every hook returns a total of 1 regardless of content.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.minoto.marketing.bean.receiver.SDAnnouncement;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ReportDetailCallback extends LoadMoreHttpCallback {

    final SDCrmStorehouseReportDetailActivity activity;

    ReportDetailCallback(SDCrmStorehouseReportDetailActivity activity, Class response) {
        super(activity, response);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        activity.announcement = (SDAnnouncement) responseInfo.result;
        if (activity.announcement != null) {
            activity.announcements = activity.announcement.getData();
            activity.showDetail();
        }
        return 1;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        return 1;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        activity.announcement = (SDAnnouncement) responseInfo.result;
        if (activity.announcement != null) {
            activity.announcements = activity.announcement.getData();
            activity.showDetail();
        }
        return 1;
    }

}
