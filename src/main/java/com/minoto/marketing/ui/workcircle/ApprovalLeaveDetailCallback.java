/*
 * Handles the reply to an approval sent from the leave detail screen: the result string is parsed
 * whole into an SDLeaveEntity with stateHelper and given to refreshApproval. Progress and error
 * events are ignored, and parse exceptions are not caught here.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.UploadListener;

import java.util.HashMap;

class ApprovalLeaveDetailCallback implements UploadListener {
    final ApprovalLeaveDetailActivity activity;
    ApprovalLeaveDetailCallback(ApprovalLeaveDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(int current, int count) {

    }

    @Override
    public void onResponse(SDResponseInfo result, HashMap<String, Object> map) {
        SDLeaveEntity entity = activity.stateHelper.fromJson(result.result.toString(), SDLeaveEntity.class);
        activity.refreshApproval(entity);
    }

    @Override
    public void onError(Exception error) {

    }
}
