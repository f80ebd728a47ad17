/*
 * Applies changes from a broadcast to the row last tapped in the competitor list, which is the one
 * at the activity's selectedPosition.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CompetiorUpdateReceiver extends BroadcastReceiver {
    final SDCrmCompetiorListActivity activity;

    CompetiorUpdateReceiver(SDCrmCompetiorListActivity listActivity){
        super();
        activity = listActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent){
        long competitiveness = 0;
        int focus = 0;

        // The row's current values act as defaults, so a missing extra counts as unchanged.
        competitiveness = intent.getLongExtra("competitiveness", activity.competiors.get(activity.selectedPosition).getcompetitiveness());
        focus = intent.getIntExtra("focus", activity.competiors.get(activity.selectedPosition).getfocus());
        // Only when competitiveness or focus differs are both written back. The long
        // competitiveness is narrowed to int for the setter. The names are then looked up again
        // and the adapter redraws.
        if(competitiveness != activity.competiors.get(activity.selectedPosition).getcompetitiveness()||
                focus != activity.competiors.get(activity.selectedPosition).getfocus()){
            activity.competiors.get(activity.selectedPosition).setcompetitiveness((int) competitiveness);
            activity.competiors.get(activity.selectedPosition).setfocus(focus);
            activity.resolveCompetitivenessNames(activity.competiors);
            activity.competiorAdapter.notifyDataSetChanged();
        }
    }
}
