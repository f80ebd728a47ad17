/*
 * Picks a chance from SDContractChanceListActivity: the tapped item becomes selectedChance, the
 * adapter redraws its check marks, and the item is returned to the caller under chanceEntity with
 * RESULT_OK before the activity finishes.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDChanceEntity;

/**
 * 商机item点击 
 */
class ChanceItemClickListener implements AdapterView.OnItemClickListener {

	final SDContractChanceListActivity activity;

	ChanceItemClickListener(SDContractChanceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.selectedChance = (SDChanceEntity) arg0.getItemAtPosition(arg2);
		activity.adapter.notifyDataSetChanged();

		Intent intent = new Intent();
		intent.putExtra("chanceEntity", activity.selectedChance);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
