/*
 * Holds one visit plan record, with the data kept in the listed fields and read and written
 * through plain getter and setter pairs. The record covers ids for the visit, department, user,
 * applicant, company, approver and task, plus customer name, title, visit time, remark, a cc list
 * and approval records. Nothing is validated or derived: every setter stores its argument as
 * given, and the list fields stay null until set. It extends BaseUserName, whose members do not
 * appear in this class's toString.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class VisitPlan extends BaseUserName {

    /**
     * Numeric ids default to 0 until set, so this class alone cannot tell an id of 0 from an unset
     * one.
     */
    private long visitId;

    private long departmentId;

    private long userId;

    private long applyUserId;

    private long companyId;

    /**
     * Create time and visit time are kept as strings, and no date format is parsed or checked
     * here.
     */
    private String createTime;

    private long approvalUserId;

    /**
     * The approver name is stored apart from approvalUserId, and nothing here keeps the two in
     * step.
     */
    private String approvalUserName;

    private long taskId;

    /**
     * bType and approvalStatus are plain ints with no range check. Their accessors are getbType
     * and setbType, with a lowercase b.
     */
    private int bType;

    private int approvalStatus;

    /**
     * 审批记录
     */
    private List<Record> record;

    /**
     * 客户名字
     */
    private String cusName;

    /**
     * 回访主题
     */
    private String title;

    private String visitTime;

    private String remark;

    /**
     * The cc strings are held in the order the caller supplied. Duplicates and null entries are
     * kept, because no copy or filtering is made.
     */
    private List<String> cc;

    public long getApplyUserId() {
        return applyUserId;
    }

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

    public long getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCusName() {
        return cusName;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public List<Record> getRecord() {
        return record;
    }

    public String getRemark() {
        return remark;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public long getVisitId() {
        return visitId;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public int getbType() {
        return bType;
    }

    public void setApplyUserId(long applyUserId) {
        this.applyUserId = applyUserId;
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

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getRecord.
     */
    public void setRecord(List<Record> record) {
        this.record = record;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setbType(int bType) {
        this.bType = bType;
    }

    /**
     * Prints only the scalar fields of this class and leaves out record, cc and inherited fields.
     * A null string prints inside the quotes, so an unset title shows as title='null'.
     */
    @Override
    public String toString() {
        return "VisitPlan{" +
                "visitId=" + visitId +
                ", departmentId=" + departmentId +
                ", userId=" + userId +
                ", applyUserId=" + applyUserId +
                ", companyId=" + companyId +
                ", createTime='" + createTime + '\'' +
                ", approvalUserId=" + approvalUserId +
                ", approvalUserName='" + approvalUserName + '\'' +
                ", taskId=" + taskId +
                ", bType=" + bType +
                ", approvalStatus=" + approvalStatus +
                ", cusName='" + cusName + '\'' +
                ", title='" + title + '\'' +
                ", visitTime='" + visitTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
