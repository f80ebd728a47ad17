/*
 * Completes an approver change once the server accepts it. On success the same id string that was
 * submitted is passed to saveApprovals, and a failure changes nothing.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class ApproveTaskCallback extends BaseHttpCallback {

    ApproveTaskCallback(SetTaskApproveActivity activity, StringBuffer buffer) {
        this.activity = activity;
        this.buffer = buffer;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }

    @Override
    public void onSuccess(SDResponseInfo sdresponseinfo) {
        // The buffer is turned into text only here, after the reply, so its contents at that
        // moment are what get saved.
        activity.saveApprovals(buffer.toString());
    }

    final SetTaskApproveActivity activity;
    final StringBuffer buffer;
}
