/*
 * Reports the outcome of sending a reply. On success it shows a toast, hands RESULT_OK back to the
 * calling screen and finishes the activity. On error it only shows a toast and leaves the screen
 * open. Upload progress is ignored.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Intent;
import android.os.Bundle;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.workcircle.SendMsgBaseActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.HashMap;

public class ReplyCallback implements UploadListener {
	final SendMsgBaseActivity activity;

	public ReplyCallback(SendMsgBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgress(int i, int j) {

	}

	@Override
	public void onResponse(SDResponseInfo info,
			HashMap<String, Object> variables) {
		ToastUtil.showShort(activity.getString(R.string.replysuccess));
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		// The caller always receives the fixed string "200" under the "value" extra, because
		// neither the response info nor the variables map is read.
		bundle.putString("value", "200");
		intent.putExtras(bundle);
		
		activity.setResult(SDAnnouncementReplyActivity.RESULT_OK,intent);
		activity.finish();
	}

	@Override
	public void onError(Exception e) {
		ToastUtil.showShort(activity.getString(R.string.replyfail));
	}
	
}
