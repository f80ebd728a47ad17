/*
 * Wraps the response for one clue: an int status, the ClueBean as data and the SDReplyInfo
 * alongside it, each set and read through plain accessors.
 */
package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDReplyInfo;

public class ClueBeanDetilsReceiver {

    private int status;
    private ClueBean data;
    private SDReplyInfo reply;

    /**
     * Nested objects print through their own toString, unset ones as null.
     */
    @Override
    public String toString() {
        return "ClueBeanDetilsReceiver{" +
                "status=" + status +
                ", data=" + data +
                ", reply=" + reply +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public ClueBean getData() {
        return data;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(ClueBean data) {
        this.data = data;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }
}
