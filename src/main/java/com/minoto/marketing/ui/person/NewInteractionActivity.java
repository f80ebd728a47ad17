/*
 * Activity that sets up no views and returns a layout id of 0.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.ui.base.BaseActivity;

public class NewInteractionActivity extends BaseActivity {

	@Override
	protected void initViews() {

	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

}
