/*
 * Static screen with a back icon and the business title over its own layout; it loads no data and
 * adds no click handling.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 公众号
 *
 */
public class SDPublicWechatActivity extends BaseActivity {

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		titleView.setText(getString(R.string.me_business));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_public_top_right;
	}

}
