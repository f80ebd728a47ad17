/*
 * Opens the link returned by the product config lookup. The response result is turned into text
 * and parsed as JSON, and its "data" string is launched with an ACTION_VIEW intent from the
 * product detail activity.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CxProductCallback extends BaseHttpCallback {

    CxProductCallback(CxProductClickListener cxproductclicklistener) {
        listener = cxproductclicklistener;
    }

    /**
     * Failures are ignored, so a failed request opens nothing.
     */
    @Override
    public void onFailure(HttpException httpexception, String s) {
    }

    @Override
    public void onSuccess(SDResponseInfo sdresponseinfo) {
        try {
            // getString throws JSONException when "data" is absent, and the catch below then
            // prints the stack trace without starting any intent.
            String s = (new JSONObject(sdresponseinfo.result.toString())).getString("data");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(s));
            listener.activity.startActivity(intent);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    final CxProductClickListener listener;
}
