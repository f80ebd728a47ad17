/*
 * Runs after the fragment's load-more delay: appends ten more placeholder rows, tells the adapter,
 * then stops the loading indicators.
 */
package com.minoto.marketing.ui.person;

class LoadMoreRunnable implements Runnable {
  final UnfinishedInteractionFragment fragment;

  LoadMoreRunnable(UnfinishedInteractionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.loadTestData();
    fragment.listAdapter.notifyDataSetChanged();
    fragment.finishLoading();
  }
}
