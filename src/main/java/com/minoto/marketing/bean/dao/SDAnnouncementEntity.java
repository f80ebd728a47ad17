/*
 * Holds one announcement as plain fields, with accessors whose property part starts in lower case,
 * such as getannId. A nested dpnames type holds a list of department names beside the single
 * dpname string. The two are stored independently, and nothing here keeps dpname and the dpnames
 * list in agreement.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

import java.util.List;

/**
 *
 * annTitle	标题
 * dpname	部门名称
 * annId 	公告Id
 * annCpid 	公司Id
 * isRead	是否已读 1表示已读 0表示没读
 * annUid	发布人Id
 * Cname	公司名称
 * Aname	发布人 名称
 */
public class SDAnnouncementEntity {

    private String annTitle;
    private String annDate;
    private String dpname;
    private List<dpnames> dpnames;


    private int isRead;
    private int annUid;
    private String Cname;
    private String Aname;
    private String annDetail;
    private int annId;
    private int annCpid;


    public int getannId() {
        return annId;
    }

    public void setannId(int annId) {
        this.annId = annId;
    }

    /**
     * The parameter aname differs from the field Aname only by case, so the bare assignment writes
     * the field without needing this.
     */
    public void setAname(String aname) {
        Aname = aname;
    }

    public String getAname() {
        return Aname;
    }

    public void setCname(String cname) {
        Cname = cname;
    }

    public String getCname() {
        return Cname;
    }

    public void setdpnames(List<dpnames> dpnames) {
        this.dpnames = dpnames;
    }

    public List<dpnames> getdpnames() {
        return dpnames;
    }

    public void setdpname(String dpname) {
        this.dpname = dpname;
    }

    public String getdpname() {
        return dpname;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setannUid(int annUid) {
        this.annUid = annUid;
    }

    public int getannUid() {
        return annUid;
    }

    public void setannTitle(String annTitle) {
        this.annTitle = annTitle;
    }

    public String getannTitle() {
        return annTitle;
    }

    public void setannDate(String annDate) {
        this.annDate = annDate;
    }

    public String getannDate() {
        return annDate;
    }

    public void setannDetail(String annDetail) {
        this.annDetail = annDetail;
    }

    public String getannDetail() {
        return annDetail;
    }

    public void setannCpid(int annCpid) {
        this.annCpid = annCpid;
    }
    public int getannCpid() {
        return annCpid;
    }

    /**
     * The nested class is static, so it holds no implicit outer instance. Instead, the owning
     * SDAnnouncementEntity is passed in and kept in the final entity field, and there is no
     * no-argument constructor. Its name matches the outer field dpnames, which Java allows because
     * types and fields live in separate namespaces.
     */
    public static class dpnames implements Serializable {

        final SDAnnouncementEntity entity;
        private String dpName;

        public dpnames(SDAnnouncementEntity entity) {
            this.entity=entity;
        }

        public void setdpname(String dpName) {
            this.dpName = dpName;
        }

        public String getdpname() {
            return dpName;
        }
    }
}
