/*
 * Runnable that does nothing when run; it keeps the activity reference without using it.
 */
package com.minoto.marketing.ui.home;

class OutMainEmptyRunnable implements Runnable {

    OutMainEmptyRunnable(OutMainAcitity activity) {
        this.activity = activity;
    }

    final OutMainAcitity activity;

    @Override
    public void run() {
    }
}
