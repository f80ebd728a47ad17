package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDAttendanceInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * 考勤列表：首次加载和刷新替换列表，加载更多追加到列表后面
 */
class AttendanceLoadCallback extends LoadMoreHttpCallback {
	final AttendanceActivity activity;

	AttendanceLoadCallback(AttendanceActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
		SDAttendanceInfo attendanceInfo = activity.parseAttendanceInfo(String.valueOf(info.result));
		// A result that cannot be parsed counts as zero items and leaves the list and adapter
		// untouched.
		if (attendanceInfo == null) {
			return 0;
		}
		activity.refreshAttendances(attendanceInfo);
		activity.adapter.notifyDataSetChanged();
		return attendanceInfo.getCount();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		// Load-more takes the same path as getTotalCount, including its adapter notification.
		return getTotalCount(info);
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		SDAttendanceInfo attendanceInfo = activity.parseAttendanceInfo(String.valueOf(info.result));
		if (attendanceInfo == null) {
			return 0;
		}
		activity.appendAttendances(attendanceInfo);
		return attendanceInfo.getCount();
	}
}
