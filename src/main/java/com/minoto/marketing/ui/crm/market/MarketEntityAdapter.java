package com.minoto.marketing.ui.crm.market;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDMarketEntity;

import java.util.List;

/**
 * 市场活动行：活动名称和状态
 */
class MarketEntityAdapter extends LayoutListAdapter<SDMarketEntity> {
	final SDCrmMarketingListActivity activity;

	MarketEntityAdapter(SDCrmMarketingListActivity activity, Context context, List<SDMarketEntity> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDMarketEntity item, int position) {
		holder.setText(R.id.tvCompanyName, item.getmarketName());
		holder.setText(R.id.tvStatus, item.getstatus());
		// This list neither selects rows nor shows avatars, so both views of the shared layout are
		// hidden.
		holder.setVisibility(R.id.layselect, View.GONE);
		holder.setVisibility(R.id.iv_header_img, View.GONE);
	}
}
