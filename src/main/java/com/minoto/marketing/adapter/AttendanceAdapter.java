package com.minoto.marketing.adapter;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDAttendanceEntity;

import java.util.List;

/**
 * 考勤记录列表：签到人和签到地点
 */
public class AttendanceAdapter extends LayoutListAdapter<SDAttendanceEntity> {

	public AttendanceAdapter(Context context, List<SDAttendanceEntity> items) {
		// The layout must contain tv_name and tv_location.
		super(context, items, R.layout.sd_attendance_item);
	}

	@Override
	public void convert(CommonViewHolder holder, SDAttendanceEntity item, int position) {
		// A record without a user shows an empty name instead of failing.
		holder.setText(R.id.tv_name, item.getUserEntity() != null ? item.getUserEntity().getRealName() : "");
		holder.setText(R.id.tv_location, item.getLocation());
	}
}
