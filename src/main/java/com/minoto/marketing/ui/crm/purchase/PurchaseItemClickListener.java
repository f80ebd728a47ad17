package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.Purchase;

/**
 * 点击采购订单：打开订单详情
 */
class PurchaseItemClickListener implements AdapterView.OnItemClickListener {
	final SDPurchaseOrderListActivity activity;

	PurchaseItemClickListener(SDPurchaseOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Purchase purchase = (Purchase) parent.getItemAtPosition(position);
		if (purchase == null) {
			return;
		}
		Intent intent = new Intent(activity, SDPurchaseOrderDetailActivity.class);
		// The detail screen reads the id under the key "task_id".
		intent.putExtra("task_id", purchase.getTaskId());
		// Started without a request code, so the list gets no result back.
		activity.startActivity(intent);
	}
}
