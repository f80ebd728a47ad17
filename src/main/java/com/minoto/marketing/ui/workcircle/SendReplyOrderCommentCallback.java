/*
 * HTTP callback for posting an order report. On success it reads the report time from the data
 * field of the JSON result and builds an SDOrderComment with the typed content, the finished-state
 * label and the current user's name. It broadcasts that report as action_order_success with type
 * 3, the position and the overtime value, then finishes with RESULT_OK. On failure it shows the
 * message and finishes with RESULT_CANCELED.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDOrderComment;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SendReplyOrderCommentCallback extends BaseHttpCallback {

    final SendReplyActivity activity;
    final int position;
    final String overtime;

    SendReplyOrderCommentCallback(SendReplyActivity activity, int position, String overtime) {
	this.activity = activity;
	this.position = position;
	this.overtime = overtime;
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
	    String data = o.getString("data");

	    SDOrderComment entity = new SDOrderComment();
	    entity.setReporttime(data);
	    entity.setReportcontent(activity.contentText);
	    entity.setReportlz("Android");
	    entity.setStatus(0);
	    entity.setState(activity.getString(R.string.order_status_finish));
	    entity.setCommentName(activity.currentUser.getRealName());
	    Intent intent = new Intent();
	    intent.setAction("action_order_success");

	    intent.putExtra("reply_success_type", 3);
	    intent.putExtra("daily_comment_position", position);
	    intent.putExtra("order_comment", entity);
	    // The overtime string given at construction is passed through unchanged under
	    // order_overtime.
	    intent.putExtra("order_overtime", overtime);
	    activity.sendBroadcast(intent);

	    activity.showSubmitResult(activity.getString(R.string.report_success));
	    activity.setResult(Activity.RESULT_OK);
	    activity.finish();

	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }
}
