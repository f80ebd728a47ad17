/*
 * Forwards every log message from the EIce layer to the debug log under the EICE tag, whatever its
 * level.
 */
package com.easemob.chat;

import com.easemob.media.EIce;
import com.easemob.util.EMLog;

class EiceLogForwarder implements EIce.LogListener {
	private final EMVoiceCallManager voiceCallManager;
	
	EiceLogForwarder(EMVoiceCallManager voiceCallManager) {
		super();
		this.voiceCallManager = voiceCallManager;
	}

	/*
	 * (non-Javadoc)
	 * @see com.easemob.media.EIce.LogListener#onLog(int,
	 * java.lang.String)
	 */
	@Override
	public void onLog(int level, String message) {
		EMLog.debug("EICE", message);
	}
}
