/*
 * Holds one SDTravelEntity together with its SDReplyInfo block and a list of SDReplyEntity.At
 * mentions, and renders all three in toString. The fields are plain properties with no checks.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;

import java.util.List;

public class SDTravelDetailInfo {

    private SDTravelEntity data;
    private SDReplyInfo reply;
    /**
     * Stays null until setAt is called, and toString then prints at=null.
     */
    private List<SDReplyEntity.At> at;

    public SDTravelEntity getData() {
        return data;
    }

    public void setData(SDTravelEntity data) {
        this.data = data;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }

    public List<SDReplyEntity.At> getAt() {
        return at;
    }

    public void setAt(List<SDReplyEntity.At> at) {
        this.at = at;
    }

    /**
     * Builds the text from all three fields, so each entity or list is rendered through its own
     * toString, and a null field prints as "null".
     */
    @Override
    public String toString() {
        return "SDTravelDetailInfo{" +
                "data=" + data +
                ", reply=" + reply +
                ", at=" + at +
                '}';
    }
}
