package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 合同 提交
 */
class ContractSubmitClickListener implements View.OnClickListener {

	final ContractActivity activity;

	ContractSubmitClickListener(ContractActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows a toast and submits nothing while checkInput() is false, so submitContract() only runs on
	 * complete input.
	 */
	@Override
	public void onClick(View v) {
		if (!activity.checkInput()) {
			ToastUtil.showShort("请填写完整的信息");
			return;
		}
		activity.submitContract();
	}

}
