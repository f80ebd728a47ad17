/*
 * Touch handler for the press-to-talk button. A press needs external storage, then starts a
 * countdown tied to MeetingRecordCallback, stops any playback and starts recording. Dragging above
 * the button switches the hint to release-to-cancel. Release discards or sends the recording, and
 * other actions cancel and discard. The recordTimeUp flag keeps a recording ended by the timer
 * from being stopped and sent again on release.
 */
package com.minoto.marketing.ui.home;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.minoto.marketing.R;
import com.minoto.marketing.util.CountDownTimer;

class MeetingVoiceTouchListener implements View.OnTouchListener {

    CountDownTimer countdownRecorder;

    MeetingVoiceTouchListener(MeetingActivity activity) {
        this.activity = activity;
    }

    final MeetingActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stays false when recording cannot start, telling the view the event was not consumed.
        boolean returnValue = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without external storage the press only shows a toast and returns false.
                if (!com.easemob.chatuidemo.utils.CommonUtils.isExitsSdcard()) {
                    String st4 = activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
                    Toast.makeText(activity, st4, Toast.LENGTH_SHORT)
                            .show();
                    return returnValue;
                }
                try {
                    // The countdown starts before recording so its onFinish can stop and send the
                    // voice when time runs out.
                    countdownRecorder = new CountDownTimer(60, 1, new MeetingRecordCallback(this, v));
                    countdownRecorder.start();

                    v.setPressed(true);
                    // Playback is stopped so a playing message does not continue while recording.
                    if (MeetingActivity.isPlaying) {
                        activity.stopPlay();
                    }
                    activity.recordingContainer.setVisibility(View.VISIBLE);
                    activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    activity.voiceRecorder.startRecording(null, activity.chatId, activity.getApplicationContext());
                    activity.recording = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    v.setPressed(false);
                    if (activity.voiceRecorder != null) {
                        activity.voiceRecorder.discardRecording();
                    }
                    activity.recordingContainer.setVisibility(View.GONE);
                    Toast.makeText(activity, R.string.say_fail,
                            Toast.LENGTH_SHORT).show();
                    return returnValue;
                }

                returnValue = true;
                break;

            case MotionEvent.ACTION_MOVE:

                // A negative y means the finger is above the button's top edge, marking the
                // recording for cancelling.
                if (event.getY() < 0) {
                    activity.recordingHint.setText(activity.getString(R.string.release_to_cancel));
                    activity.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                } else {
                    activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                }

                returnValue = true;
                break;

            case MotionEvent.ACTION_UP:

                // Cancelled first so the countdown's onFinish cannot send the recording after
                // release.
                countdownRecorder.cancel();

                v.setPressed(false);
                activity.recordingContainer.setVisibility(View.GONE);

                // Releasing above the button discards the recording instead of sending it.
                if (event.getY() < 0) {
                    activity.voiceRecorder.discardRecording();
                } else {
                    String st1 = activity.getResources().getString(R.string.saying_without_permission);
                    String st2 = activity.getResources().getString(R.string.The_say_time_is_too_short);
                    String st5 = activity.getResources().getString(R.string.send_failure_please);
                    try {
                        // If the timer already stopped and sent the recording, release does not
                        // stop it again.
                        if (!activity.recordTimeUp) {
                            int length = activity.voiceRecorder.stopRecording();
                            // A positive length is sent, -1011 shows the saying_without_permission
                            // text, and zero or any other negative shows the too-short text.
                            if (length > 0) {
                                activity.sendVoice(activity.voiceRecorder.getVoiceFilePath(),
                                        activity.voiceRecorder.getVoiceFileName(activity.chatId), Integer.toString(length), false);
                            } else if (length == -1011) {
                                Toast.makeText(activity.getApplicationContext(), st1,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity.getApplicationContext(), st2,
                                        Toast.LENGTH_SHORT).show();
                            }

                        }

                    } catch (Exception e) {
                        // A failure while stopping or sending shows the send-failure toast.
                        e.printStackTrace();
                        Toast.makeText(activity, st5, Toast.LENGTH_SHORT).show();
                    }
                    // With exactly one message the play button is updated with false, otherwise
                    // with true.
                    if (activity.messages.size() == 1) {
                        activity.updatePlayButton(false);
                    } else {
                        activity.updatePlayButton(true);
                    }

                }
                activity.recording = false;
                returnValue = true;
                break;

            // Other actions, such as a cancelled gesture, stop the countdown and throw the
            // recording away without sending.
            default:
                countdownRecorder.cancel();
                activity.recordingContainer.setVisibility(View.GONE);
                if (activity.voiceRecorder != null) {
                    activity.voiceRecorder.discardRecording();
                }
                break;
        }

        return returnValue;
    }
}
