/*
 * Reads the "data" string from a JSON reply and passes it, with the activity, to
 * InviteActivity.applyInviteCode.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class InviteResultCallback extends BaseHttpCallback {
    final InviteActivity activity;

    InviteResultCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SDResponseInfo sdResponseInfo) {
        try {
            JSONObject json = new JSONObject(sdResponseInfo.result.toString());
            // getString throws if "data" is absent; that exception is only printed, so
            // applyInviteCode is not called for such a reply.
            String value = json.getString("data");
            InviteActivity.applyInviteCode(activity,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
