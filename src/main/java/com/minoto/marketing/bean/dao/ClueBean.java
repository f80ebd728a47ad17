/*
 * Serializable data bean for one clue record, with no logic: accessors read and write fields
 * directly and toString prints them. Like ChanceBean it holds long ids for the clue, customer,
 * head, department and approver, string userId and companyId, and cc recipients as both a list and
 * ccStr. The creation time has two accessor pairs over a single field.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.List;

public class ClueBean extends BaseUserName implements Serializable {

    /**
     * Primitive ids read 0 until set; string and list fields read null.
     */
    private long clueId;
    private String name;
    private String cusName;
    private long cusId;
    private String contact;
    private String remark;
    /**
     * Held as text while the other ids are long.
     */
    private String userId;
    private String companyId;
    private long headId;
    private long departmentId;
    private long approveUserId;
    /**
     * Not synced with cc; setting one leaves the other as it was.
     */
    private String ccStr;
    private List<String> cc;
    private String createtime;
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

    public long getClueId() {
        return clueId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContact() {
        return contact;
    }

    /**
     * getCreateTime and getCreatetime both return createtime, so either spelling sees the same
     * value.
     */
    public String getCreateTime() {
        return createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public long getCusId() {
        return cusId;
    }

    public String getCusName() {
        return cusName;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public long getHeadId() {
        return headId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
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

    public void setClueId(long clueId) {
        this.clueId = clueId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Writes the same field as setCreatetime, so whichever setter runs last decides the value;
     * e.g. setCreateTime("a") then setCreatetime("b") leaves both getters returning "b".
     */
    public void setCreateTime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCusId(long cusId) {
        this.cusId = cusId;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setHeadId(long headId) {
        this.headId = headId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints fields declared here only, with the time under its lowercase name createtime; null
     * strings show as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "ClueBean{" +
                "clueId=" + clueId +
                ", name='" + name + '\'' +
                ", cusName='" + cusName + '\'' +
                ", cusId=" + cusId +
                ", contact='" + contact + '\'' +
                ", remark='" + remark + '\'' +
                ", userId='" + userId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", headId=" + headId +
                ", departmentId=" + departmentId +
                ", approveUserId=" + approveUserId +
                ", ccStr='" + ccStr + '\'' +
                ", cc=" + cc +
                ", createtime='" + createtime + '\'' +
                ", status=" + status +
                '}';
    }
}
