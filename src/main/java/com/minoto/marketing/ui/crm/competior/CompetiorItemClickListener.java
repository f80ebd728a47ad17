/*
 * Handles a tap on a competitor row in one of two modes, chosen by the list activity's
 * singleSelection flag. The adapter position is first turned into an index into the activity's
 * competiors list and kept in selectedPosition, which CompetiorUpdateReceiver later uses to update
 * that same row. In selection mode the row's id and name go back to the caller as the activity
 * result. Otherwise the detail screen opens with the row's fields as extras.
 */
package com.minoto.marketing.ui.crm.competior;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CompetiorItemClickListener implements AdapterView.OnItemClickListener {
    final SDCrmCompetiorListActivity activity;

    CompetiorItemClickListener(SDCrmCompetiorListActivity listActivity){
        super();
        this.activity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        long competitionId;
        long competitiveness;
        int focus;

        // Header rows come before the data rows. With one header view, tapping adapter position 3
        // selects competiors index 2, while tapping the header gives -1 and the if below skips it.
        this.activity.selectedPosition = (position - (this.activity.listView.getHeaderViewsCount()));
        if(this.activity.selectedPosition >= 0){
            competitionId = this.activity.competiors.get(this.activity.selectedPosition).getcompetitionId();
            competitiveness = this.activity.competiors.get(this.activity.selectedPosition).getcompetitiveness();
            String competitivenessName = this.activity.competiors.get(this.activity.selectedPosition).getcompetitivenessname();
            focus = this.activity.competiors.get(this.activity.selectedPosition).getfocus();
            String name = this.activity.competiors.get(this.activity.selectedPosition).getname();
            if(this.activity.singleSelection){
                Intent intent = new Intent();
                // The id is returned as a long under "value" and the display name under "name",
                // and then this screen closes.
                intent.putExtra("value", competitionId);
                intent.putExtra("name", name);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }else{
                Intent intent = new Intent(this.activity, SDCrmCompetiorDetailActivity.class);
                intent.putExtra(SDCrmCompetiorDetailActivity.EXTRA_COMPETITION_ID, competitionId);
                intent.putExtra(SDCrmCompetiorDetailActivity.EXTRA_COMPETITIVENESS_NAME, competitivenessName);
                // Competitiveness is sent as a string, while the id and focus keep their numeric
                // types.
                intent.putExtra(SDCrmCompetiorDetailActivity.EXTRA_COMPETITIVENESS, String.valueOf(competitiveness));
                intent.putExtra(SDCrmCompetiorDetailActivity.EXTRA_COMPETITION, name);
                intent.putExtra(SDCrmCompetiorDetailActivity.EXTRA_FOCUS, focus);
                this.activity.startActivity(intent);
            }
        }
    }
}
