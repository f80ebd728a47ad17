/*
 * Forwards taps on the contact list's add button to the shared top menu helper, anchoring the menu
 * on the tapped view.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

import com.minoto.marketing.util.TopMenuHelper;

class AddClickListener implements android.view.View.OnClickListener {
	final ContactListFragment outer;

	AddClickListener(ContactListFragment contactListFragment) {
		outer = contactListFragment;
	}

	@Override
	public void onClick(View v) {
		TopMenuHelper.getInstance(outer.getActivity()).showTopMenu(v);
	}
}
