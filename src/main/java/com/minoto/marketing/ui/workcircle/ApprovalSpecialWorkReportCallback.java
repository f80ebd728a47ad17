/*
 * Handles the reply after a special work report approval is submitted. The result is parsed as
 * SDWorkReportInfo, and the applicant's user is attached to its data entity. That entity then
 * replaces, at the same position, each adapter item with the same task id. Progress and error
 * events are ignored.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;
import com.minoto.marketing.api.UploadListener;

import java.util.HashMap;
import java.util.List;

class ApprovalSpecialWorkReportCallback implements UploadListener {
    final ApprovalSpecialWorkReportActivity activity;
    ApprovalSpecialWorkReportCallback(ApprovalSpecialWorkReportActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(int current, int count) {

    }

    @Override
    public void onResponse(SDResponseInfo result, HashMap<String, Object> map) {
        SDWorkReportEntity entity = activity.helper.fromJson(result.result.toString(),SDWorkReportInfo.class).getData();

        //更新list
        List<SDWorkReportEntity> datas = activity.adapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            if (entity.getTaskId() == datas.get(i).getTaskId()){
                activity.adapter.removeAt(i);// 移除
                // The applicant id is already a string, so it goes to findUser as is, unlike the
                // cost and leave callbacks that build a string from an int.
                String appUserId = entity.getApplyUserId();
                entity.setUserEntity(activity.userDao.findUser(appUserId));
                activity.adapter.addAt(entity, i);// 放回原位置
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Exception error) {

    }
}
