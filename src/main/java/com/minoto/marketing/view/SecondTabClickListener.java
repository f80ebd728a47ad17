/*
 * Click handler for the second tab: moves the owner's pager to page 1 when one is attached, then
 * highlights tab 1.
 */
package com.minoto.marketing.view;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

	final DoubleBtnLinearView owner;

	SecondTabClickListener(DoubleBtnLinearView doubleBtnLinearView) {
		owner = doubleBtnLinearView;
	}

	@Override
	public void onClick(View v) {
		if (owner.viewPager != null)
			owner.viewPager.setCurrentItem(1);
			owner.setBackgroundByIndex(owner.backgroundRes, 1);
	}
}
