package com.minoto.marketing.ui.crm.purchase;

import com.minoto.marketing.util.ApprovalUtil;

/**
 * 采购订单审批成功后重新加载详情
 */
class ApprovalRecordCallback implements ApprovalUtil.OnApproveListener {
	final SDPurchaseOrderDetailActivity activity;

	ApprovalRecordCallback(SDPurchaseOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onApproveSuccess() {
		// Reloads the detail so the new approval state and record are shown.
		activity.reloadData();
	}
}
