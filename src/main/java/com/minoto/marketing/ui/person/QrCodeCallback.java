/*
 * Handles the reply to the configuration lookup started by MeFragment.requestQrCode. It reads the
 * "data" string from the JSON reply and passes it to showInviteQr as the invite base URL. A parse
 * error is only logged, and a failed request does nothing.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class QrCodeCallback extends BaseHttpCallback {
    QrCodeCallback(MeFragment meFragment) {
        owner = meFragment;
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        try {
            JSONObject json = new JSONObject(responseInfo.result.toString());
            String data = json.getString("data");
            owner.showInviteQr(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onFailure(HttpException error, String msg) {

    }

    private final MeFragment owner;
}
