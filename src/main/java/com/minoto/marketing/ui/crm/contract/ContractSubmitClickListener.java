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
	 * Shows a toast and submits nothing while isInputComplete() is false, so submit() only runs on
	 * complete input.
	 */
	@Override
	public void onClick(View v) {
		if (!activity.isInputComplete()) {
			ToastUtil.showShort("请填写完整的信息");
			return;
		}
		activity.submit();
	}

}
