/*
 * Handles a tap on a colleague avatar by asking PersonNavigator to open that user, passing the
 * adapter's activity and the user captured when the row was bound.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PersonNavigator;

class ColleagueClickListener implements View.OnClickListener {
	final ColleagueAdapter adapter;
	final SDUserEntity user;
	
	ColleagueClickListener(ColleagueAdapter adapter, SDUserEntity user) {
		this.adapter = adapter;
		this.user = user;
	}
	
   @Override
   public void onClick(View view) {
		PersonNavigator.getInstance().navigateToPerson(adapter.activity, user.getUserId());

	}
   
}
