/*
 * Removes the bound row from the activity's adapter at its captured position and redraws the list.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class UserDeleteClickListener implements View.OnClickListener {
	
	final UserAvatarAdapter adapter;
	final int position;
	
	UserDeleteClickListener(UserAvatarAdapter a, int pos) {
		adapter = a;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.adapter.removeAt(position);
		adapter.activity.adapter.notifyDataSetChanged();
	}
	
}
