/*
 * HTTP callback that loads one cost record with its replies on the detail screen. On success it
 * stores the record on the activity and fills each reply's user from userDao. It then builds a new
 * ReplyRecordAdapter, binds it to the list, re-enables loading and shows the reply area. On
 * failure it shows the pull loader's error state and hides the replies.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class ApprovalCostDetailLoader extends BaseHttpCallback {
    final ApprovalCostDetailActitivty activity;
    ApprovalCostDetailLoader(ApprovalCostDetailActitivty activity,Class clazz){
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
        activity.costEntity = (SDCostEntity) info.result;
        activity.showFileSpaceLine();
        // Without a reply block, replyList is not reassigned, so the new adapter is built from
        // whatever list the activity already held.
        if(activity.costEntity.getReply()!=null){
            activity.replyList = activity.costEntity.getReply().getData();

            for(SDReplyEntity replyEntity : activity.replyList){
                replyEntity.setUserEntity(activity.userDao.findUser(replyEntity.getUid()));
            }
        }
        activity.replyAdapter = new ReplyRecordAdapter(activity, activity.replyList);
        // The header must be added before setAdapter, so it is added only on the first success.
        if(activity.listView.getAdapter()==null){
            activity.listView.addHeaderView(activity.headerView);
        }
        activity.listView.setAdapter(activity.replyAdapter);
        activity.bindReplyAdapter(activity.replyAdapter, 5);

        activity.setLoadEnabled(true);
        activity.setReplyVisible(true);
        if(activity.costEntity.getReply()!=null){
            // The status shows the server's reply total, not the size of replyList.
            activity.setStatus(activity.costEntity.getReply().getTotal());
        }
        activity.pullLoader.hideAll();
    }
}
