package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDReplyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * CRM详情回复
 */

class CrmDetailCallback extends CrmDetailRequestCallback {

    final boolean refresh;
    final BaseCrmDetailActivity activity2;

    CrmDetailCallback(BaseCrmDetailActivity baseCrmDetailActivity, Class sdReplyInfoClass, boolean refresh) {
        super(baseCrmDetailActivity, sdReplyInfoClass);
        this.activity2 = baseCrmDetailActivity;
        this.refresh = refresh;
    }

    @Override
    protected void handleFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void handleSuccess(SDResponseInfo responseInfo) {
        SDReplyInfo sdReplyInfo = (SDReplyInfo) responseInfo.result;
        if (sdReplyInfo == null || sdReplyInfo.getData() == null) return;
        if (refresh) {
            activity2.adapter.clear();
        }
        activity2.adapter.addAll(sdReplyInfo.getData());
        activity2.adapter.notifyDataSetChanged();
        activity2.moreDataEnabled = true;

    }
}
