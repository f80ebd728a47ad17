package com.minoto.marketing.ui.crm;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

class CircleMsgCallback implements UploadListener {

    final SendCircleMsgActivity activity;

    CircleMsgCallback(SendCircleMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int completeSize, int fileSize) {

    }

    @Override
    public void onResponse(SDResponseInfo responseInfo, HashMap<String, Object> data) {
        activity.handleSendSuccess((String) null);
    }

    @Override
    public void onError(Exception e) {
        activity.handleSendError(e);
    }
}
