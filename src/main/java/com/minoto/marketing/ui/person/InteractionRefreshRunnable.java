/*
 * Runs once the pull-to-refresh delay ends. It appends ten more rows to the same list without
 * clearing it, redraws the list and stops both indicators.
 */
package com.minoto.marketing.ui.person;

class InteractionRefreshRunnable implements Runnable {
	final PersonInteractionFragment owner;


	InteractionRefreshRunnable(PersonInteractionFragment owner) {
		this.owner = owner;
	}


	@Override
	public void run() {
		owner.fillData();
		owner.adapter.notifyDataSetChanged();
		owner.finishLoading();
	}

}
