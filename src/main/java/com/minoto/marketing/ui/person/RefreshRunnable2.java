package com.minoto.marketing.ui.person;

class RefreshRunnable2 implements Runnable {
	final PersonInteractionFragment owner;


	RefreshRunnable2(PersonInteractionFragment owner) {
		this.owner = owner;
	}


	/**
	 * Same steps as load-more: refresh appends rather than replacing existing items.
	 */
	@Override
	public void run() {
		owner.fillData();
		owner.adapter.notifyDataSetChanged();
		owner.finishLoading();
	}

}
