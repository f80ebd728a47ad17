/*
 * Turns the server's reply into an invite link and message stored on InviteActivity, then copies
 * or shares the link depending on the activity's mode.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class InviteLinkCallback extends BaseHttpCallback {
  final String url;
  final InviteActivity activity;

  InviteLinkCallback(InviteActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onSuccess(SDResponseInfo sdResponseInfo) {
    try {
      // Expects the result to be JSON with a "data" object holding a numeric "id"; if either is
      // missing, the JSONException is only printed and inviteUrl and inviteMessage stay unset.
      JSONObject json = new JSONObject(sdResponseInfo.result.toString());
      json = json.getJSONObject("data");
      long ssuserId = json.getLong("id");

      // With url U and id 42 the link becomes U?inviteSysuserId=42; the message embeds the user's
      // real name, the company name and this link.
      activity.inviteUrl = url + "?inviteSysuserId=" + ssuserId;
      activity.inviteMessage = activity.user.getRealName() + "邀请您加入【" + activity.companyName + "】，请点击链接【" +
          activity.inviteUrl + "】完成注册。【示例办公系统】";
      // Mode 0 copies the link; any other mode shares it.
      if (activity.mode == 0) {
        activity.copyInviteLink();
      } else {
        activity.shareInviteLink();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(HttpException e, String s) {

  }
}
