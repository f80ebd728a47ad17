/*
 * Handles the done click on the cost list. A non-empty list is either handed back to the caller or
 * followed by opening SendCostActivity, and an empty or null list only shows a prompt.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;

class CostListDoneClickListener implements View.OnClickListener {

    final ApplyCost2Actitivty activity;

    CostListDoneClickListener(ApplyCost2Actitivty activity) {
	super();
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (activity.costList != null && !activity.costList.isEmpty()) {
	    Intent intent2 = activity.getIntent();
	    // A cost_list extra on the launching intent means the screen was opened for a result, so
	    // the list goes back through setResult. Otherwise a new SendCostActivity is started.
	    if (intent2.getSerializableExtra("cost_list") != null) {
		Intent intent = new Intent();
		intent.putExtra("cost_list", (Serializable) activity.costList);
		activity.setResult(activity.RESULT_OK, intent);
		activity.finish();
	    } else {
		Intent intent = new Intent(activity, SendCostActivity.class);
		activity.startActivity(intent);
		activity.finish();
	    }
	} else {
	    ToastUtil.showShort(activity.getString(R.string.p_addcost));
	}
    }
}
