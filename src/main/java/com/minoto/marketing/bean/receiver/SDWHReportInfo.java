/*
 * Holds one SDWorkHouseReportEntity with a total count and an SDReplyInfo reply block, and renders
 * all three in toString.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;

public class SDWHReportInfo {

    /**
     * Set on its own and never computed from data or reply.
     */
    private int total;
    private SDWorkHouseReportEntity data;
    private SDReplyInfo reply;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public SDWorkHouseReportEntity getData() {
        return data;
    }

    public void setData(SDWorkHouseReportEntity data) {
        this.data = data;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }

    /**
     * Each nested value prints through its own toString, and a null one prints as "null".
     */
    @Override
    public String toString() {
        return "SDWHReportInfo{" +
                "total=" + total +
                ", data=" + data +
                ", reply=" + reply +
                '}';
    }
}
