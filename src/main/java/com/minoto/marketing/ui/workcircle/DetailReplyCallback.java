/*
 * Reply-list callback for a detail screen. The unpaged first load reports 0. The load-more path
 * replaces all replies, and the refresh path appends a non-empty page. Both update commentFlag and
 * notify the activity of the new total.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDReplyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;
import com.minoto.marketing.util.SDLogUtil;

class DetailReplyCallback extends LoadMoreHttpCallback {


    final BaseDetailAcitivity activity;

    DetailReplyCallback(BaseDetailAcitivity activity, Class resultClass) {
        super(activity, resultClass);
        this.activity = activity;
    }
    @Override
    protected void onFailure(HttpException error, String msg, int errorNo) {
        // 加载失败
        super.onFailure(error, msg, errorNo);
    }
    @Override
    protected void onSuccessHook(SDResponseInfo responseInfo) {
        super.onSuccessHook(responseInfo);
    }
        /*
     * 日志回复列表未分页
     */
    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        return 0;
    }
    /*
     * 加载最新回复列表
     */
    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // The result is cast and used without a null check, so a null result fails here.
        SDReplyInfo replyInfo = (SDReplyInfo) responseInfo.result;
        // setReplies replaces the whole reply list with this page.
        activity.setReplies(replyInfo);
        // commentFlag holds the latest server total and is passed to onStatusChanged.
        activity.commentFlag = replyInfo.getTotal();
        //set status
        activity.onStatusChanged(activity.commentFlag);
        return replyInfo.getTotal();
    }
    /*
     * 加载更多回复列表
     */
    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        // Returned as-is when the page is empty or its data is null, so the caller sees a total of
        // 1.
        int totalCount = 1;
        SDReplyInfo replyInfo = (SDReplyInfo) responseInfo.result;
        // toString is called on the result before the data check, so the result must be non-null.
        SDLogUtil.d("replyInfo==" + replyInfo.toString());
        if(replyInfo.getData()!=null && !replyInfo.getData().isEmpty()) {
            // Only a non-empty page is appended, and only then are commentFlag and the status
            // updated.
            activity.appendReplies(replyInfo);
            activity.commentFlag = replyInfo.getTotal();
            //set status
            activity.onStatusChanged(activity.commentFlag);
            totalCount = replyInfo.getTotal();
        }
        return totalCount;
    }



}
