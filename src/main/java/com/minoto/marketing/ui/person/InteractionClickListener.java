/*
 * Keeps a reference to the interaction activity for a click handler that takes no action.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class InteractionClickListener implements View.OnClickListener {

    InteractionClickListener(InteractionActivity interactionactivity) {
        this.activity = interactionactivity;
    }

    @Override
    public void onClick(View view) {
    }

    final InteractionActivity activity;
}
