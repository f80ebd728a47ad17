package com.minoto.marketing.ui.msg;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTeamNotice;

/**
 * 公告详情请求回调
 * 
 */
class TeamNoticeDetailCallback extends BaseHttpCallback {
    /**
     * Loads notice details and toggles paging and the reply area on the outcome.
     */
    final SDTeamNoticeDetailActivity activity;

    TeamNoticeDetailCallback(SDTeamNoticeDetailActivity sdTeamNoticeDetailActivity, Class class1) {
        super(class1);
        activity = sdTeamNoticeDetailActivity;
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        activity.pullLoader.showError();
        activity.setLoadEnabled(true);
        // On failure the reply section is hidden since no notice data exists to show.
        activity.setReplyVisible(false);
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        activity.pullLoader.hideAll();
        activity.noticeResponse = (SDTeamNotice) responseInfo.result;
        activity.bindHeaderViews();
        activity.setLoadEnabled(true);
        activity.setReplyVisible(true);
        // getreply is assumed non-null in a successful response; a null reply throws here.
        int total = activity.noticeResponse.getreply().gettotal();
        activity.setStatus(total);
    }
}
