/*
 * Fills the announcement list activity from a paged HTTP response. Each of the three overrides
 * casts the result to an SDAnnouncement, stores its data in the activity's announcements field,
 * appends that data and returns the response's total count. They differ only in how they reset and
 * notify. The first-page path reinitialises the list and invalidates the adapter. The load-more
 * path also clears the adapter first and then notifies a change. The refresh path appends without
 * resetting or notifying.
 */
package com.minoto.marketing.ui.msg.announcement;

import com.minoto.marketing.bean.receiver.SDAnnouncement;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class AnnouncementListCallback extends LoadMoreHttpCallback {
  final SDAnnouncementListActivity activity;
  
  AnnouncementListCallback(SDAnnouncementListActivity activity, Class clazz)
  {
    super(activity, clazz);
    this.activity = activity;
  }
  
  @Override
  protected int getTotalCount(SDResponseInfo info)
  {
    SDAnnouncement result = (SDAnnouncement)info.result;
    this.activity.initList();
    this.activity.announcements = result.getData();
    this.activity.appendAnnouncements(this.activity.announcements);
    this.activity.adapter.notifyDataSetInvalidated();
    return result.getCount();
  }
  
  @Override
  protected int getTotalCountForLoadMore(SDResponseInfo info)
  {
    this.activity.adapter.clear();
    SDAnnouncement result = (SDAnnouncement)info.result;
    this.activity.initList();
    this.activity.announcements = result.getData();
    this.activity.appendAnnouncements(this.activity.announcements);
    this.activity.adapter.notifyDataSetChanged();
    return result.getCount();
  }
  
  @Override
  protected int getTotalCountForRefresh(SDResponseInfo info)
  {
    SDAnnouncement result = (SDAnnouncement)info.result;
    this.activity.announcements = result.getData();
    this.activity.appendAnnouncements(this.activity.announcements);
    return result.getCount();
  }
}
