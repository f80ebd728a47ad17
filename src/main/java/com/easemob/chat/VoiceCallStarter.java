/*
 * When run, starts a voice call through the voice call manager on the call parameters' channel id.
 */
package com.easemob.chat;

class VoiceCallStarter implements Runnable{

	final CallInfo callInfo;
	
	VoiceCallStarter(CallInfo call_info) {
		callInfo = call_info;
	}
	@Override
	public void run() {
		EMVoiceCallManager.getInstance().startVoiceCall(callInfo.callParams.channelId);		
	}
}
