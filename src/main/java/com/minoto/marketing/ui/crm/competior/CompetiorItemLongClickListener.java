/*
 * Offers to delete a competitor when its row is long-pressed. The row index is computed as for a
 * tap, by subtracting the header count. The dialog cannot be cancelled, so only Yes or No closes
 * it. Yes passes the id to DeleteConfirmListener, which calls the activity's deleteCompetior.
 */
package com.minoto.marketing.ui.crm.competior;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;

class CompetiorItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SDCrmCompetiorListActivity activity;

    CompetiorItemLongClickListener(SDCrmCompetiorListActivity listActivity){
        super();
        this.activity = listActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        int actualPosition = position - (this.activity.listView.getHeaderViewsCount());
        if(actualPosition >= 0){
            // The long id is narrowed to int because deleteCompetior takes an int, and the final
            // local lets the dialog listener capture it.
            final int competitionId = (int) this.activity.competiors.get(actualPosition).getcompetitionId();
            AlertDialog.Builder ad= new AlertDialog.Builder(activity);
            ad.setMessage(activity.getString(R.string.if_delete_competior));
            ad.setCancelable(false);
            ad.setPositiveButton(activity.getString(R.string.yes), new DeleteConfirmListener(this, competitionId));
            ad.setNegativeButton(activity.getString(R.string.no), new DeleteCancelListener(this));
            ad.create().show();
        }
        // A long press on a competitor row is consumed, so a normal item click does not also fire.
        return actualPosition >= 0;
    }
}
