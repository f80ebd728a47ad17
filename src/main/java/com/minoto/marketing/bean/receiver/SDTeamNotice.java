/*
 * Holds the detail of one team notice: the SDTeamNoticeEntity itself, a reply count, an SDReply
 * block, its attachments and a list of SDNoticeSpanEntity entries under cc. All fields are plain
 * properties with accessors and no logic or defaults.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;

import java.util.List;

public class SDTeamNotice {

    /**
     * Typed as a String here, unlike the int status used by most sibling receivers, so callers
     * must compare it as text and it is null when never set.
     */
    private String status;
    private SDTeamNoticeEntity data;
    /**
     * Held apart from reply and never derived from it here, so the count need not match what the
     * reply block carries.
     */
    private int totalReply;
    /**
     * Uses the SDReply type, not the SDReplyInfo used by the other detail holders.
     */
    private SDReply reply;
    private List<SDFileListEntity> annex;
    private List<SDNoticeSpanEntity> cc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SDTeamNoticeEntity getdata() {
        return data;
    }

    public void setdata(SDTeamNoticeEntity data) {
        this.data = data;
    }

    public int gettotalReply() {
        return totalReply;
    }

    public void settotalReply(int totalReply) {
        this.totalReply = totalReply;
    }

    public SDReply getreply() {
        return reply;
    }

    public void setreply(SDReply reply) {
        this.reply = reply;
    }

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public List<SDNoticeSpanEntity> getCc() {
        return cc;
    }

    public void setCc(List<SDNoticeSpanEntity> cc) {
        this.cc = cc;
    }


}
