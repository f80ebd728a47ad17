/*
 * Runs after the fragment's pull-to-refresh delay: appends ten placeholder rows, tells the adapter
 * and stops the indicators, the same steps LoadMoreRunnable takes.
 */
package com.minoto.marketing.ui.person;

class RefreshRunnable implements Runnable {
  final UnfinishedInteractionFragment fragment;

  RefreshRunnable(UnfinishedInteractionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.loadTestData();
    fragment.listAdapter.notifyDataSetChanged();
    fragment.finishLoading();
  }
}
