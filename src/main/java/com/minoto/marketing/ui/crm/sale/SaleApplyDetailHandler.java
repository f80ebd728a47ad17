/*
 * Loads a sale application's detail reply into SDSaleApplyDetailActivity. On success it unwraps
 * the SaleApply from the SaleApplyDetailInfo result and passes it to showApplyDetail. On failure
 * it shows the message as a short toast.
 */
package com.minoto.marketing.ui.crm.sale;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SaleApply;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SaleApplyDetailInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class SaleApplyDetailHandler extends CrmDetailRequestCallback {

	final SDSaleApplyDetailActivity activity;

	SaleApplyDetailHandler(SDSaleApplyDetailActivity activity, Class<?> clazz) {
		super(activity, clazz);
		this.activity = activity;
	}

	@Override
	public void handleFailure(HttpException arg0, String msg) {
		ToastUtil.showShort(msg);
	}

	@Override
	public void handleSuccess(SDResponseInfo result) {
		SaleApply item = ((SaleApplyDetailInfo) result.getResult()).getData();
		activity.showApplyDetail(item);
	}

}
