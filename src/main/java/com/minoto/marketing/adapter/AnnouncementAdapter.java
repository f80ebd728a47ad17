/*
 * Binds announcement rows into a shared list layout and, when a row is tapped, opens that
 * announcement's detail screen and expects a result back.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;
import com.minoto.marketing.ui.msg.announcement.SDAnnouncementActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class AnnouncementAdapter extends LayoutListAdapter<SDAnnouncementEntity> implements
		AdapterView.OnItemClickListener {
	
	private Activity activity;

	public AnnouncementAdapter(Activity activity) {
		super(activity, new ArrayList<SDAnnouncementEntity>(), R.layout.activity_sale_apply);
		this.activity = activity;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDAnnouncementEntity item, int position) {
		// The time is set only for a non-null, non-empty date; otherwise the time view is left as
		// it was.
		if (item.getannDate() != null && !item.getannDate().equals("")) {
	    	holder.setText(R.id.time, DateUtil.toDateString(item.getannDate()));
		}
		
		holder.setText(R.id.title, item.getannTitle());
		holder.setText(R.id.user_name, item.getdpname());
		ChangeStatusView approvalView = holder.findView(R.id.apply_stauts);
		approvalView.setLeftName("公告");
		
		// isRead 0 shows the unread label with status 0, and any other value shows the read label
		// with status 2.
		if (item.getIsRead() == 0) {
			approvalView.setRightName(context.getString(R.string.unread));
			approvalView.setStatus(0);
		} else {
			approvalView.setRightName(context.getString(R.string.read));
			approvalView.setStatus(2);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows come from the AdapterView, and a null item does nothing.
		SDAnnouncementEntity item = (SDAnnouncementEntity) parent.getItemAtPosition(position);
		if (null != item) {
			Intent intent = new Intent();
			intent.putExtra("bid", item.getannId());
			intent.putExtra("isRead", item.getIsRead());
			intent.setClass(context, SDAnnouncementActivity.class);
			// Uses request code 0, and the detail screen receives the announcement id as bid
			// together with the current read flag.
			activity.startActivityForResult(intent, 0);
		}
	}
}
