/*
 * Answers the confirm dialog for removing every draft: cancel leaves everything unchanged, and
 * confirm empties the list on screen and then the stored drafts.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.ui.workcircle.dialog.ConfirmDialogCallback;
import com.minoto.marketing.util.observer.DraftManager;

class DraftClearCallback implements ConfirmDialogCallback {
    final SDDraftActivity activity;

    DraftClearCallback(SDDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // The in-memory list is cleared and the adapter notified first, then DraftManager clears
        // storage through the activity's dbUtils.
        activity.drafts.clear();
        activity.adapter.notifyDataSetChanged();
        DraftManager.getInstance().clearAll(activity.dbUtils);
    }
}
