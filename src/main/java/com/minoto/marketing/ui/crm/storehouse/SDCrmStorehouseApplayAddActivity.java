/*
 * Sets up the new-application screen with its layout, title, back icon, and a save button handled
 * by StorehouseApplayAddClickListener with this activity.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

public class SDCrmStorehouseApplayAddActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_storehouse_applay_add;
	}

	@Override
	protected void initViews() {
		setTopTitle("新建申请");
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(getString(R.string.save), new StorehouseApplayAddClickListener(this));
	}
	
}
