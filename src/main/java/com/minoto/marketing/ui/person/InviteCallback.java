/*
 * Builds an invite link after the invite-save request succeeds and shows it as a QR code. It reads
 * data.id from the JSON reply, appends it as the inviteSysuserId query parameter to the base URL
 * given at construction, and opens ErweimaActivity with the result in the "text" extra.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class InviteCallback extends BaseHttpCallback {



    InviteCallback(MeFragment meFragment, String s) {
        owner = meFragment;
        inviteUrl = s;
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        try {
            JSONObject json = new JSONObject(responseInfo.result.toString());
            long id = json.getJSONObject("data").getLong("id");
            // For example, a base of B and an id of 42 give B?inviteSysuserId=42.
            String fullUrl = inviteUrl + "?inviteSysuserId=" + id;
            Intent i = new Intent(owner.getActivity(), ErweimaActivity.class);
            i.putExtra("text", fullUrl);
            owner.startActivity(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onFailure(HttpException error, String msg) {

    }

    private final MeFragment owner;
    private final String inviteUrl;
}
