/*
 * Carries one market activity with its creator, department and company ids, place, times, cost,
 * description, approver, copy list, approval state and the Record entries attached to it. Every
 * field is a plain value or list that is set and read through accessors, with no conversion or
 * checks, so times stay strings and cost stays a double as received. It is Serializable and its
 * Record list is serializable too. Whether the cc list and the BaseUserName state survive
 * serialization depends on their runtime types.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 市场活动，传过来的bean
 */

public class MarketActivityBean extends BaseUserName implements Serializable {

    private long marketId;
    private long createId;
    private long departmentId;
    private long companyId;
    /**
     * userName is a private field of this class, so these accessors read and write only this field
     * and never touch anything BaseUserName declares.
     */
    private String userName;
      private String marketName;
    private String location;
    private String startTime;
    private String endTime;
    private double realCost;
    private String discription;
    private String approvalUserName;
    /**
     * ccStr and cc are held independently; setting one leaves the other as it was, so the two can
     * disagree.
     */
    private String ccStr;
    private List<String> cc;
    private long approvalUserId;
    private String createTime;
    /**
     * approvalStatus is a bare int code with no values defined or checked in this class, so an
     * unset bean reports 0.
     */
    private int approvalStatus;
    private long taskId;
    /**
     * The Record list is stored and returned by reference, so later changes a caller makes to that
     * list are seen through this bean.
     */
    private List<Record> record;


    public int getApprovalStatus() {
        return approvalStatus;
    }

    public long getApprovalUserId() {
        return approvalUserId;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getCcStr() {
        return ccStr;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDiscription() {
        return discription;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public long getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public double getRealCost() {
        return realCost;
    }

    public List<Record> getRecord() {
        return record;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getUserName() {
        return userName;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalUserId(long approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setCcStr(String ccStr) {
        this.ccStr = ccStr;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMarketId(long marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setRealCost(double realCost) {
        this.realCost = realCost;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds a one-line debug string of every field declared here, in declaration order. String
     * fields are wrapped in single quotes, so an unset one prints as 'null'. cc and record use
     * their lists' own toString, which for standard lists prints each Record through
     * Record.toString. Nothing from BaseUserName appears, since super.toString is not called.
     */
    @Override
    public String toString() {
        return "MarketActivityBean{" +
                "marketId=" + marketId +
                ", createId=" + createId +
                ", departmentId=" + departmentId +
                ", companyId=" + companyId +
                ", userName='" + userName + '\'' +
                ", marketName='" + marketName + '\'' +
                ", location='" + location + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", realCost=" + realCost +
                ", discription='" + discription + '\'' +
                ", approvalUserName='" + approvalUserName + '\'' +
                ", ccStr='" + ccStr + '\'' +
                ", cc=" + cc +
                ", approvalUserId=" + approvalUserId +
                ", createTime='" + createTime + '\'' +
                ", approvalStatus=" + approvalStatus +
                ", taskId=" + taskId +
                ", record=" + record +
                '}';
    }
}
