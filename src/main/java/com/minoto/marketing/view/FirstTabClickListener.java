/*
 * Click handler for the first tab: moves the owner's pager to page 0 when one is attached, then
 * highlights tab 0.
 */
package com.minoto.marketing.view;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
	final DoubleBtnLinearView owner;

	FirstTabClickListener(DoubleBtnLinearView doubleBtnLinearView) {
		owner = doubleBtnLinearView;
	}

	@Override
	public void onClick(View v) {
		if (owner.viewPager != null)
			owner.viewPager.setCurrentItem(0);
			owner.setBackgroundByIndex(owner.backgroundRes, 0);
	}
}
