/*
 * Receives item clicks on the link list of SDMyLinkActivity; the handler is empty, so tapping a
 * row does nothing.
 */
package com.minoto.marketing.ui.person;

import android.view.View;
import android.widget.AdapterView;

class MyLinkItemClickListener implements AdapterView.OnItemClickListener {
	final SDMyLinkActivity activity;

	MyLinkItemClickListener(SDMyLinkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
