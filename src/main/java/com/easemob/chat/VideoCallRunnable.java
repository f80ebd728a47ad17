/*
 * Runs a video call on its own thread. It initialises the native engine with the call's config,
 * then starts native video with the call parameters and VideoCaptureHelper's size and frame rate.
 * When that returns, it quits the engine and releases the capture helper.
 */
package com.easemob.chat;

import com.easemob.media.IGxStatusCallback;
import com.easemob.util.EMLog;
import com.easemob.video.VideoCaptureHelper;

class VideoCallRunnable implements Runnable{

	final CallInfo callInfo;

	final VideoCallParams callParams;
	final IGxStatusCallback statusCallback;
	
	VideoCallRunnable(CallInfo call_info,IGxStatusCallback back,
			VideoCallParams params) {
		callInfo = call_info;
		statusCallback = back;
		callParams = params;
	}
	@Override
	public void run() {
		callInfo.videoEngine.nativeInit(callInfo.engineConfig);
		EMLog.debug(CallInfo.TAG, "start native video");
		// For example, a 640 by 480 capture is passed as 480 wide and 640 high when the
		// orientation is not portrait.
		int lo_width;
		int lo_height;
		// the capture dimensions are swapped unless the call runs in portrait
		if (EMVideoCallHelper.getInstance().getVideoOrientation() == EMVideoCallHelper.EMVideoOrientation.EMPortrait) {
			lo_width = VideoCaptureHelper.getInstance().getWidth();
			lo_height = VideoCaptureHelper.getInstance().getHeight();
		} else {
			lo_width = VideoCaptureHelper.getInstance().getHeight();
			lo_height = VideoCaptureHelper.getInstance().getWidth();
		}

		// blocks until the native video session ends
		callInfo.videoEngine.nativeStartVideo(statusCallback, callParams.serverAddress, callParams.serverPort, callParams.conferenceId,
				callParams.channelId, callParams.localName, callParams.remoteName, "12345678", lo_width,
				lo_height, VideoCaptureHelper.getInstance().getFrameRate(),
				callParams.callMode);

		// Failures from nativeQuit are only printed, so the capture helper is still released
		// afterwards.
		if (callInfo.videoEngine != null) {
			EMLog.debug(CallInfo.TAG, "quit video call");
			try {
				callInfo.videoEngine.nativeQuit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		VideoCaptureHelper.getInstance().release();
	
	}

}
