/*
 * HTTP callback that loads one leave record with its replies on the leave detail screen. On
 * success it hides the pull loader, stores the record and attaches each reply's user from userDao.
 * It then binds a fresh ReplyRecordAdapter, re-enables loading and shows the reply area. On
 * failure it shows the error state and hides the replies.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class ApprovalLeaveDetailLoader extends BaseHttpCallback {
    final ApprovalLeaveDetailActivity activity;
    ApprovalLeaveDetailLoader(ApprovalLeaveDetailActivity activity,Class clazz){
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.pullLoader.showError();
        activity.setLoadEnabled(true);
        activity.setReplyVisible(false);

    }

    @Override
    public void onSuccess(SDResponseInfo info) {
        // Unlike the cost detail loader, this one hides the loader overlay first, before any of
        // the binding below runs.
        activity.pullLoader.hideAll();
        activity.leaveEntity = (SDLeaveEntity) info.result;
        activity.showFileSpaceLine();
        if(activity.leaveEntity.getReply()!=null){
            activity.replyList = activity.leaveEntity.getReply().getData();

            for(SDReplyEntity replyEntity : activity.replyList){
                replyEntity.setUserEntity(activity.userDao.findUser(replyEntity.getUid()));
            }
        }
        activity.replyAdapter = new ReplyRecordAdapter(activity, activity.replyList);
        if(activity.listView.getAdapter()==null){
            activity.listView.addHeaderView(activity.headerView);
        }
        activity.listView.setAdapter(activity.replyAdapter);
        activity.bindReplyAdapter(activity.replyAdapter, 5);

        activity.setLoadEnabled(true);
        activity.setReplyVisible(true);
        // The status takes the server's reply total; without a reply block the status is left as
        // it was.
        if(activity.leaveEntity.getReply()!=null){
            activity.setStatus(activity.leaveEntity.getReply().getTotal());
        }
    }
}
