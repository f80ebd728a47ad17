/*
 * HTTP callback for posting a daily comment. On success it reads the comment time from the data
 * field of the JSON result and builds an SDDailyComment with the typed content and the given
 * userName. It broadcasts that comment as action_daily_success with type 2 and the list position,
 * then finishes with RESULT_OK. On failure it shows the message and finishes with RESULT_CANCELED.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDDailyComment;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SendReplyDailyCommentCallback extends BaseHttpCallback {

    final SendReplyActivity activity;
    final String userName;
    final int position;

    SendReplyDailyCommentCallback(SendReplyActivity activity, String userName, int position) {
	this.activity = activity;
	this.userName = userName;
	this.position = position;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
	activity.showSubmitFailure(msg);
	activity.setResult(Activity.RESULT_CANCELED);
	activity.finish();
    }

    @Override
    public void onSuccess(SDResponseInfo objResponse) {
	String result = (String) objResponse.result;
	try {
	    JSONObject o = new JSONObject(result);
	    // getString throws when data is absent, which sends control to the catch below.
	    String data = o.getString("data");

	    SDDailyComment entity = new SDDailyComment();
	    entity.setCommenttime(data);
	    entity.setContent(activity.contentText);
	    entity.setContentlz("Android");
	    entity.setStatus(1);
	    entity.setUserName(userName);

	    Intent intent = new Intent();
	    intent.setAction("action_daily_success");

	    intent.putExtra("reply_success_type", 2);
	    intent.putExtra("daily_comment_position", position);
	    intent.putExtra("daily_comment", entity);
	    activity.sendBroadcast(intent);

	    activity.showSubmitResult(activity.getString(R.string.comment_success));
	    activity.setResult(Activity.RESULT_OK);
	    activity.finish();
	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }
}
