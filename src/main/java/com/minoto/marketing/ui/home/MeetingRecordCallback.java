/*
 * Countdown listener for one voice recording. Near the end it shows how many ticks remain, and
 * when time runs out it stops the recording, hides the recording UI and sends the voice file.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

import com.minoto.marketing.util.CountdownListener;

class MeetingRecordCallback implements CountdownListener {

    MeetingRecordCallback(MeetingVoiceTouchListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final MeetingVoiceTouchListener owner;
    final View view;

    @Override
    public void onTick(int remain) {
        // Only remain values of 10 or less change the hint text.
        if (remain <= 10) {
            owner.activity.recordingHint.setText("还可以说" + remain);
        }
    }

    @Override
    public void onCountdownStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
        // Set first so the touch listener's ACTION_UP knows this recording was already stopped and
        // sent.
        owner.activity.recordTimeUp = true;
        int length = owner.activity.voiceRecorder.stopRecording();
        owner.activity.speakButton.setFocusable(false);
        view.setPressed(false);
        owner.activity.recordingContainer.setVisibility(View.GONE);
        owner.activity.sendVoice(
                owner.activity.voiceRecorder.getVoiceFilePath(),
                owner.activity.voiceRecorder.getVoiceFileName(owner.activity.chatId), Integer
                        .toString(length), false);

    }
}
