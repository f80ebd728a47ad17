// Stand-in for the Easemob chat SDK (not served by any registry): the recording of a voice message.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

    private final int length;

    /** length: the recording's duration in seconds. */
    public VoiceMessageBody(File voiceFile, int length) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
