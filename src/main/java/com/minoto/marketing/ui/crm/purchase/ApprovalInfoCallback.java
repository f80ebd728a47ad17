package com.minoto.marketing.ui.crm.purchase;

import com.minoto.marketing.util.ApprovalUtil;

/**
 * 采购订单审批成功后刷新列表
 */
class ApprovalInfoCallback implements ApprovalUtil.OnApproveListener {
	final SDPurchaseOrderListActivity activity;

	ApprovalInfoCallback(SDPurchaseOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onApproveSuccess() {
		// Reloads the list so the row shows the new approval status.
		activity.onRefresh();
	}
}
