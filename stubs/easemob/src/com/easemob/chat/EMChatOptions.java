// Stand-in for the Easemob chat SDK (not served by any registry): how new messages are announced.
package com.easemob.chat;

public class EMChatOptions {

    private boolean notifyBySoundAndVibrate = true;
    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;
    private boolean useSpeaker = true;

    public boolean getNotifyBySoundAndVibrate() {
        return notifyBySoundAndVibrate;
    }

    public void setNotifyBySoundAndVibrate(boolean notifyBySoundAndVibrate) {
        this.notifyBySoundAndVibrate = notifyBySoundAndVibrate;
    }

    public boolean getNoticedBySound() {
        return noticeBySound;
    }

    public void setNoticeBySound(boolean noticeBySound) {
        this.noticeBySound = noticeBySound;
    }

    public boolean getNoticedByVibrate() {
        return noticedByVibrate;
    }

    public void setNoticedByVibrate(boolean noticedByVibrate) {
        this.noticedByVibrate = noticedByVibrate;
    }

    public boolean getUseSpeaker() {
        return useSpeaker;
    }

    public void setUseSpeaker(boolean useSpeaker) {
        this.useSpeaker = useSpeaker;
    }
}
