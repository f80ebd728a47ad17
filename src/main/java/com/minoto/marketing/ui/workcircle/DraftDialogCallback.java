/*
 * Answers a confirm dialog about a composer's draft: cancelling closes the screen without saving,
 * and confirming writes the draft through DraftManager and then closes.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.SDDraftEntity;
import com.minoto.marketing.ui.workcircle.dialog.ConfirmDialogCallback;
import com.minoto.marketing.util.observer.DraftManager;

class DraftDialogCallback implements ConfirmDialogCallback {
    final SDDraftEntity draft;
    final boolean keepDraft;
    final SendMsgBaseActivity activity;

    DraftDialogCallback(SendMsgBaseActivity activity, boolean keepDraft, SDDraftEntity draft) {
        this.activity = activity;
        this.keepDraft = keepDraft;
        this.draft = draft;
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }

    @Override
    public void onConfirm() {
        // Only an edit of an existing draft with keepDraft set goes through updateDraft; every
        // other case goes through saveDraft.
        if (this.activity.isDraftEdit && this.keepDraft) {
            DraftManager.getInstance().updateDraft(this.activity, this.activity.dbUtils, this.draft);
        } else {
            DraftManager.getInstance().saveDraft(this.activity, this.activity.dbUtils, this.draft);
        }
        this.activity.finish();
    }
}
