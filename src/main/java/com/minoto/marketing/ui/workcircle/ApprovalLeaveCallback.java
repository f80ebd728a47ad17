/*
 * Handles the reply after a leave approval is submitted. The whole result string is parsed
 * straight into an SDLeaveEntity, and the applicant's user is attached to it. The entity then
 * replaces, at the same position, each list item that has the same task id. Progress and error
 * events do nothing, and with no try block here, a parse failure propagates to the caller.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.UploadListener;

import java.util.HashMap;
import java.util.List;

class ApprovalLeaveCallback implements UploadListener {
    final ApprovalLeaveActivity activity;
    ApprovalLeaveCallback(ApprovalLeaveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(int current, int count) {

    }

    @Override
    public void onResponse(SDResponseInfo result, HashMap<String, Object> map) {
        SDLeaveEntity entity = activity.helper.fromJson(result.result.toString(), SDLeaveEntity.class);

        //更新list
        List<SDLeaveEntity> datas = activity.leaveAdapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            if (entity.getTaskId() == datas.get(i).getTaskId()){
                activity.leaveAdapter.removeAt(i);// 移除
                int appUserId = entity.getapplyUserId();
                entity.setUserEntity(activity.userDao.findUser("" + appUserId));
                activity.leaveAdapter.addAt(entity, i);// 放回原位置
                activity.leaveAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Exception error) {

    }
}
