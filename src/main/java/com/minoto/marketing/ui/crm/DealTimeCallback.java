package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDChanceDealTimeEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Shows the monthly deal sums in the deal time tab.
 */
class DealTimeCallback extends BaseHttpCallback<SDChanceDealTimeEntity> {
    final DealTimeFragment fragment;

    DealTimeCallback(DealTimeFragment fragment, Class<SDChanceDealTimeEntity> clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SDResponseInfo<SDChanceDealTimeEntity> responseInfo) {
        // The month list is replaced as a whole, so a reload after a list type change shows only
        // the new months.
        fragment.showMonths(responseInfo.result.getData());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }
}
