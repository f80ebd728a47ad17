/*
 * Runs once the load-more delay ends. It appends ten placeholder rows, redraws the list and stops
 * both loading indicators.
 */
package com.minoto.marketing.ui.person;

class InteractionLoadMoreRunnable implements Runnable {
	final PersonInteractionFragment owner;


	InteractionLoadMoreRunnable(PersonInteractionFragment owner) {
		this.owner = owner;
	}


	@Override
	public void run() {
		owner.fillData();
		owner.adapter.notifyDataSetChanged();
		owner.finishLoading();
	}

}
