/*
 * Receives status updates from the native video engine during a call and only writes each status
 * code to the info log.
 */
package com.easemob.chat;

import com.easemob.media.IGxStatusCallback;
import com.easemob.util.EMLog;

class VideoStatusCallback implements IGxStatusCallback{

	final CallInfo callInfo;
	
	VideoStatusCallback(CallInfo call_info) {
		callInfo = call_info;
	}

	@Override
	public void updateStatus(int status) {
		EMLog.info(CallInfo.TAG, "call back status : " + status);
	}

}
