/*
 * Shows or hides the type filter menu when the title is tapped, passing the content layout to
 * toggle. It acts only when typeList holds more than the "all" option.
 */
package com.minoto.marketing.ui.crm.competior;

import android.view.View;

class TypeMenuClickListener implements View.OnClickListener {
    final SDCrmCompetiorListActivity activity;

    TypeMenuClickListener(SDCrmCompetiorListActivity listActivity){
        super();
        this.activity = listActivity;
    }

    @Override
    public void onClick(View v){
        if (this.activity.typeList.size() > 1) {
            this.activity.typeMenu.toggle(this.activity.contentLayout);
        }
    }
}
