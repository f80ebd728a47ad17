/*
 * Handles the server reply after a cost approval is submitted. The JSON data field is parsed into
 * an SDCostEntity with the activity's helper. That entity then replaces the list item with the
 * same task id, with the applicant's user from userDao attached. Progress and error events are
 * ignored. Any exception is printed and swallowed, and the list is left as it was.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.UploadListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

class ApprovalCostCallback implements UploadListener {
    final ApprovalCostActivity activity;
    ApprovalCostCallback(ApprovalCostActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(int current, int count) {

    }

    @Override
    public void onResponse(SDResponseInfo result, HashMap<String, Object> map) {

        try {
            JSONObject object = new JSONObject(result.result.toString());
            String json = object.get("data").toString();

            SDCostEntity entity = activity.helper.fromJson(json, SDCostEntity.class);
            //更新list
            List<SDCostEntity> datas = activity.costAdapter.getItems();
            // Removing and re-adding at the same index keeps the list size the same, so the loop
            // stays in bounds and every item sharing the task id is replaced.
            for (int i = 0; i < datas.size(); i++) {
                if (entity.getTaskId() == datas.get(i).getTaskId()){
                    activity.costAdapter.removeAt(i);// 移除
                    int appUserId = entity.getapplyUserId();
                    entity.setUserEntity(activity.userDao.findUser("" + appUserId));
                    activity.costAdapter.addAt(entity, i);// 放回原位置
                    activity.costAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception error) {

    }
}
