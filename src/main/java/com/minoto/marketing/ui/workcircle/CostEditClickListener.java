/*
 * Opens the cost editor for an existing cost row: the click passes the row's entity as the
 * "modify" extra to ApplyCostAddAvtivity and starts it for a result with request code 1.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.CostDetailEntity;

class CostEditClickListener implements View.OnClickListener {
    final CostDetailAdapter activity;
    final CostDetailEntity entity;
    final int position;

    CostEditClickListener(CostDetailAdapter activity, CostDetailEntity entity, int position) {
        this.activity = activity;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.activity, ApplyCostAddAvtivity.class);
        intent.putExtra("modify", this.entity);
        // The row position is stored on the host activity before the editor starts, so it is in
        // place when the result returns.
        this.activity.activity.editPosition = this.position;
        this.activity.activity.startActivityForResult(intent, 1);
    }
}
