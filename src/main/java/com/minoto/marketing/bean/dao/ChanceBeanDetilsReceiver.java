/*
 * Wraps the response for one chance: an int status, the ChanceBean as data and the SDReplyInfo
 * alongside it, each read and written through plain accessors.
 */
package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDReplyInfo;

public class ChanceBeanDetilsReceiver {

    private int status;
    private ChanceBean data;
    private SDReplyInfo reply;

    @Override
    public String toString() {
        // Nested objects print through their own toString, and unset ones as null.
        return "ChanceBeanDetilsReceiver{" +
                "status=" + status +
                ", data=" + data +
                ", reply=" + reply +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public ChanceBean getData() {
        return data;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(ChanceBean data) {
        this.data = data;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }
}
