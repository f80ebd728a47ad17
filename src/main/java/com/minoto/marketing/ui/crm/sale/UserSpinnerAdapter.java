/*
 * Binds the user list behind the overview screen's name spinner, showing each user's real name in
 * spinner_text; the money fragment reads the selected entry's user id from this adapter when it
 * builds requests.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

class UserSpinnerAdapter extends LayoutListAdapter<SDUserEntity> {

	final SDPerformanceOverviewActivity activity;
	
	UserSpinnerAdapter(SDPerformanceOverviewActivity activity, Context context, List<SDUserEntity> listValue,
			int gridItemLayout) {
		super(context, listValue, gridItemLayout);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder helper, SDUserEntity item, int position) {
		helper.setText(R.id.spinner_text, item.getRealName());
	}
	
}
