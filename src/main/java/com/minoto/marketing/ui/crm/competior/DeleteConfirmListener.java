/*
 * Handles the Yes button of the delete dialog. It passes the captured competition id to the list
 * activity's deleteCompetior, which it reaches through the long-click listener that built the
 * dialog.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final int competitionId;
    final CompetiorItemLongClickListener listener;

    DeleteConfirmListener(CompetiorItemLongClickListener longClickListener, int id){
        super();
        listener = longClickListener;
        competitionId = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        listener.activity.deleteCompetior(this.competitionId);
    }
}
