/*
 * Handles the No button of the delete dialog. Its click does nothing, so the dialog closes and the
 * competitor stays.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final CompetiorItemLongClickListener listener;

    DeleteCancelListener(CompetiorItemLongClickListener longClickListener){
        super();
        listener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){

    }
}
