package com.minoto.marketing.ui.crm;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

/**
 * CRM详情数据请求回调
 */

public abstract class CrmDetailRequestCallback extends BaseHttpCallback {

    final BaseCrmDetailActivity activity;

    public CrmDetailRequestCallback(BaseCrmDetailActivity baseCrmDetailActivity, Class clazz) {
        super(clazz);
        this.activity = baseCrmDetailActivity;
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        handleFailure(error, msg);
        activity.headerView.setVisibility(View.GONE);
        activity.pullLoader.showError();
        activity.onLoadComplete();
    }

    @Override
    public final void onSuccess(SDResponseInfo responseInfo) {
        activity.onLoadComplete();
        activity.listView.setVisibility(View.VISIBLE);
        activity.pullLoader.hideAll();
        activity.headerView.setVisibility(View.VISIBLE);
        handleSuccess(responseInfo);
    }

    /**
     * 处理加载数据成功
     * @param responseInfo
     */
    protected abstract void handleSuccess(SDResponseInfo responseInfo);

    /**
     * 处理加载数据失败
     * @param error
     * @param msg
     */
    protected abstract void handleFailure(HttpException error, String msg);

}
