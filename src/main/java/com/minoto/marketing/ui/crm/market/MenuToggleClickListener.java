package com.minoto.marketing.ui.crm.market;

import android.view.View;

/**
 * 点击标题：弹出/收起跟进类型菜单
 */
class MenuToggleClickListener implements View.OnClickListener {
	final SDCrmMarketingListActivity activity;

	MenuToggleClickListener(SDCrmMarketingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// popupMenu is read at click time, so it only has to exist before the first tap.
		activity.popupMenu.toggle(v);
	}
}
