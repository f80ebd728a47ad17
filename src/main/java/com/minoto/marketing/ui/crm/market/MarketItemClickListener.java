package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDMarketEntity;

/**
 * 点击市场活动：按 marketId 打开活动详情（查看/编辑）
 */
class MarketItemClickListener implements AdapterView.OnItemClickListener {
	final SDCrmMarketingListActivity activity;

	MarketItemClickListener(SDCrmMarketingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SDMarketEntity entity = (SDMarketEntity) parent.getItemAtPosition(position);
		if (entity == null) {
			return;
		}
		Intent intent = new Intent(activity, SDCrmMarketingAddActivity.class);
		// The list's status is passed on and is kept over the loaded entity's own status.
		intent.putExtra(SDCrmMarketingAddActivity.marketIdKey, entity.getmarketId());
		intent.putExtra("status", entity.getstatus());
		// Request code 1 lets the list act on RESULT_OK from the edit screen.
		activity.startActivityForResult(intent, 1);
	}
}
