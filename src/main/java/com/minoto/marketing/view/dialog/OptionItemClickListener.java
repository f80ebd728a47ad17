package com.minoto.marketing.view.dialog;

import android.view.View;

/**
 * Click handler for one OptionDialog row. It remembers the row view and its index.
 */
class OptionItemClickListener implements View.OnClickListener {
    final OptionDialog owner;
    final View view;
    final int position;

    OptionItemClickListener(OptionDialog dialog, View view, int position) {
        this.owner = dialog;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the dialog's content layout as parent, the stored row view and index, and the
        // clicked view's id. It then dismisses, but only when a listener is set.
        if (owner.listener != null) {
            owner.listener.onOptionClick(owner.contentLayout, view, position, v.getId());
            owner.dismiss();
        }
    }
}
