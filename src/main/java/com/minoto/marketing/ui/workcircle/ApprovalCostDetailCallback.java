/*
 * Handles the reply to an approval sent from the cost detail screen: the data field of the JSON
 * result is parsed into an SDCostEntity through stateHelper and passed to refreshApproval.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.UploadListener;

import java.util.HashMap;

import org.json.JSONObject;

class ApprovalCostDetailCallback implements UploadListener {
    final ApprovalCostDetailActitivty activity;
    ApprovalCostDetailCallback(ApprovalCostDetailActitivty activity){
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
            SDCostEntity entity = activity.stateHelper.fromJson(json, SDCostEntity.class);
            // Reached only when parsing succeeds; on bad JSON or a missing data field the
            // exception is printed and no refresh happens.
            activity.refreshApproval(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception error) {

    }
}
