/*
 * A task bound to the main activity whose run method does nothing.
 */
package com.minoto.marketing.ui.home;

class EmptyRunnable implements Runnable {

    final SDMainActivity activity;

    EmptyRunnable(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
