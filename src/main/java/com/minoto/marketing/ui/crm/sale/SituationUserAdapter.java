/*
 * Shows the user list shared with the chance adapter in the situation name spinner, one row per
 * user, drawn from the row layout passed in.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

class SituationUserAdapter extends LayoutListAdapter<SDUserEntity> {
	 final SDSalesAnalysisActivity activity;

	SituationUserAdapter(SDSalesAnalysisActivity activity, Context mContext, List<SDUserEntity> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDUserEntity item, int position) {
    	
    	// Only getRealName is shown, so the first entry appears as 全部 and no user id is shown in
    	// the row.
    	holder.setText(R.id.spinner_text, item.getRealName());

    }

}
