/*
 * Handles the server reply to a password change. A failure whose text matches the
 * wrong-old-password string asks for the right password, and any other failure reports a network
 * error. On success the result is parsed into a string map and its status read. Status 200 shows
 * the success message and calls the activity's logout, and any other status shows the failure
 * message.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.lang.reflect.Type;
import java.util.Map;

class PswChangeCallback extends BaseHttpCallback {
    final SDPersonAlterPswActivity activity;

    PswChangeCallback(SDPersonAlterPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The error text is trimmed first, so spaces around the server's message don't stop the
        // match.
        if(s.trim().equals(activity.getString(R.string.oldpswwrang))) {
            ToastUtil.showLong(activity.getString(R.string.inputrightpsw));
        }else{
            ToastUtil.showLong(activity.getString(R.string.getnetfail));
        }
    }

    @Override
    public void onSuccess(SDResponseInfo sdResponseInfo) {
        FileHelper fileHelper = new FileHelper();
        Type type = new StringMapTypeToken2(this).getType();
        String res = sdResponseInfo.result.toString();
        // The result's string form is parsed as JSON into Map<String, String>, e.g.
        // {"status":"200"} gives statusCode 200; a missing or non-numeric status makes parseInt
        // throw NumberFormatException.
        Map<String, String> map = (Map<String, String>) fileHelper.fromJson(res, type);
        String status = map.get("status");
        int statusCode = Integer.parseInt(status);
        if(statusCode==200){
            ToastUtil.showLong(activity.getString(R.string.pswchancesuccess));
            activity.logout();
        }else{
            ToastUtil.showLong(activity.getString(R.string.pswchancefail));
        }
    }
}
