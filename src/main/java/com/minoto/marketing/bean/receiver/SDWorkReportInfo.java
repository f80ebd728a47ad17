/*
 * Holds one SDWorkReportEntity with its SDReplyInfo reply block and a list of SDReplyEntity.At
 * mentions, through plain accessors.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;

import java.util.List;

public class SDWorkReportInfo {

    private SDReplyInfo reply;
    private SDWorkReportEntity data;
    private List<SDReplyEntity.At> at;

    public SDReplyInfo getReply() {
        return reply;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }

    public SDWorkReportEntity getData() {
        return data;
    }

    public void setData(SDWorkReportEntity data) {
        this.data = data;
    }

    public List<SDReplyEntity.At> getAt() {
        return at;
    }

    public void setAt(List<SDReplyEntity.At> at) {
        this.at = at;
    }

    /**
     * Prints only reply and data, so the at list does not appear in the output, and a null field
     * prints as "null".
     */
    @Override
    public String toString() {
        return "SDWorkReportInfo [reply=" + reply + ", data=" + data + "]";
    }
}
