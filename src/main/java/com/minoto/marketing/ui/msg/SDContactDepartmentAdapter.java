/*
 * Renders department rows for the contact list, labelling each with its name and member count.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;

import java.util.List;

class SDContactDepartmentAdapter extends LayoutListAdapter<Object> {

	final SDContactList list;

	SDContactDepartmentAdapter(SDContactList a, Context context, List<Object> list, int mResourceId) {
		super(context, list, mResourceId);
		this.list = a;
	}

	@Override
	public void convert(CommonViewHolder holder, Object t, int position) {
		TextView tv = (TextView) holder.findView(R.id.tv);
		SDDepartmentEntity department = (SDDepartmentEntity) t;
		// The count is fetched through the list's userDao on every bind. A department named Sales
		// with 12 users shows as "Sales  (12)", with two spaces.
		int count = list.userDao.countDepartmentUsers(department);
		tv.setText(department.getDepartmentName() + "  (" + count + ")");
	}

}
