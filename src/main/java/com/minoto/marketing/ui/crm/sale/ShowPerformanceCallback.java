package com.minoto.marketing.ui.crm.sale;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.Performance;
import com.minoto.marketing.bean.receiver.PerformanceDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 业绩详情加载回调：把加载到的业绩记录填入编辑界面
 */
class ShowPerformanceCallback extends BaseHttpCallback<PerformanceDetailInfo> {

    final SDPerformanceNumDetailActivity activity;

    ShowPerformanceCallback(SDPerformanceNumDetailActivity activity) {
        super(PerformanceDetailInfo.class);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo<PerformanceDetailInfo> responseInfo) {
        // Assumes result is present. If data is null, the screen is left unchanged.
        Performance data = responseInfo.result.getData();
        if (data != null) {
            // The save button later sends activity.performance fields, so an edit starts from this
            // loaded record.
            activity.performance = data;
            activity.fillViews(data);
        }
    }
}
