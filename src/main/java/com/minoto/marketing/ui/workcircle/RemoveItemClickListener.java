/*
 * Deletes one cost entry from the activity's cost list and refreshes the activity's adapter.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

    final CostDetailAdapter holder;
    /**
     * Index captured at bind time and not re-read on click.
     */
    final int position;

    RemoveItemClickListener(CostDetailAdapter holder, int position) {
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // Removing shifts later entries, so rows must be rebound before another remove for
        // positions to stay correct.
        holder.activity.costList.remove(position);
       holder.activity.adapter.notifyDataSetChanged();
    }

}
