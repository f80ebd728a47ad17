/*
 * Serializable data bean for one chance record, with no logic of its own: getters and setters read
 * and write fields directly and toString prints them. It holds the ids for the chance, its
 * customer company, department, head and approver as longs, while userId and companyId are
 * strings. Carbon-copy recipients exist twice, as the cc list and as ccStr, and nothing here keeps
 * the two in step.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.List;

public class ChanceBean extends BaseUserName implements Serializable {

    /**
     * Primitive ids such as this one read 0 until set, while string and list fields read null.
     */
    private long chanceId;
    private String name;
    private String cusName;
    private long departmentId;
    private String contact;
    private int level;
    private String description;
    /**
     * Text here although the other ids are long, so compare it as a string, e.g. "12" rather than
     * 12L.
     */
    private String userId;
    private String companyId;
    private long headId;
    private long approveUserId;
    private long cusCompanyId;
    /**
     * Set independently of cc; callers must fill whichever form the consumer reads, since changing
     * one leaves the other stale.
     */
    private String ccStr;
    private List<String> cc;
    /**
     * Stored as given; this class neither parses nor formats the time.
     */
    private String createTime;
    /**
     * Plain int copied as is; no values are checked or named in this class.
     */
    private int status;

    public long getApproveUserId() {
        return approveUserId;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getCcStr() {
        return ccStr;
    }

    public long getChanceId() {
        return chanceId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContact() {
        return contact;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCusCompanyId() {
        return cusCompanyId;
    }

    public String getCusName() {
        return cusName;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDescription() {
        return description;
    }

    public long getHeadId() {
        return headId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setApproveUserId(long approveUserId) {
        this.approveUserId = approveUserId;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setCcStr(String ccStr) {
        this.ccStr = ccStr;
    }

    public void setChanceId(long chanceId) {
        this.chanceId = chanceId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCusCompanyId(long cusCompanyId) {
        this.cusCompanyId = cusCompanyId;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadId(long headId) {
        this.headId = headId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints only fields declared here, not those of BaseUserName; null strings show inside the
     * quotes, e.g. name='null', and an unset cc shows as cc=null.
     */
    @Override
    public String toString() {
        return "ChanceBean{" +
                "chanceId=" + chanceId +
                ", name='" + name + '\'' +
                ", cusName='" + cusName + '\'' +
                ", departmentId=" + departmentId +
                ", contact='" + contact + '\'' +
                ", level=" + level +
                ", description='" + description + '\'' +
                ", userId='" + userId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", headId=" + headId +
                ", approveUserId=" + approveUserId +
                ", cusCompanyId=" + cusCompanyId +
                ", ccStr='" + ccStr + '\'' +
                ", cc=" + cc +
                ", createTime='" + createTime + '\'' +
                ", status=" + status +
                '}';
    }
}
