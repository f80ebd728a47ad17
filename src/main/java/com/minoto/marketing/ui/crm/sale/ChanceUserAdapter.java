/*
 * Feeds the user list shared with the situation adapter into the chance name spinner, drawing each
 * row from the layout id passed to the constructor.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

class ChanceUserAdapter extends LayoutListAdapter<SDUserEntity> {
    
	final SDSalesAnalysisActivity activity;

	ChanceUserAdapter(SDSalesAnalysisActivity activity, Context mContext, List<SDUserEntity> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDUserEntity item, int position) {
    	
    	// Only the real name is shown, so the entry the activity inserts at index 0 appears as 全部.
    	holder.setText(R.id.spinner_text, item.getRealName());

    }

}
