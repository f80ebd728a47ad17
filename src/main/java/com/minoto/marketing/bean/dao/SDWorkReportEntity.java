package com.minoto.marketing.bean.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled by parsing and also built locally through setters, then embedded in SendMsgEntity drafts,
 * so field names are keys in saved drafts too.
 */
public class SDWorkReportEntity extends BaseUserName {
    private String title;
    private String repotingTime;
    private int approvalStatus;
    private String approvalUserName;
    private String userName;
    /**
     * applyUserId is a String here, although SaleApply holds it as a long; keep each type in step
     * with the JSON or the whole parse fails.
     */
    private String applyUserId;
    private long approvalUserId;
    private long taskId;
    private String fromWhere;
    private List<SDRelContactEntity> contacts;
    private List<SDRelCustomsEntity> customs;
    private List<Record> record;
    private String lecture;
    private String remark;
    private long reportId;
    private String fromwhere;
    private List<SDFileListEntity> annex;
    private List<String> cc;
    private String positions;
    /**
     * companyid is a String and departmentId a long; a JSON value of the wrong kind fails the
     * whole parse, not just this field.
     */
    private String companyid;
    private long departmentId;
    private List<SDTopicEntity> topics;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRepotingTime() {
        return repotingTime;
    }

    public void setRepotingTime(String repotingTime) {
        this.repotingTime = repotingTime;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public long getApprovalUserId() {
        return approvalUserId;
    }

    public void setApprovalUserId(long approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public List<SDRelContactEntity> getContacts() {
        return contacts;
    }

    public void setContacts(List<SDRelContactEntity> contacts) {
        this.contacts = contacts;
    }

    public List<SDRelCustomsEntity> getCustoms() {
        return customs;
    }

    public void setCustoms(List<SDRelCustomsEntity> customs) {
        this.customs = customs;
    }

    public List<Record> getRecord() {
        return record;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
    }

    public String getLecture() {
        return lecture;
    }

    public void setLecture(String lecture) {
        this.lecture = lecture;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getReportId() {
        return reportId;
    }

    public String getFromwhere() {
        return fromwhere;
    }

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getPositions() {
        return positions;
    }

    public String getCompanyid() {
        return companyid;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    /**
     * 附件为空时置为空列表
     */
    public void setFiles() {
        // Replaces only a null annex; an existing list, even an empty one, is kept. Afterwards
        // getAnnex is never null, so callers can add without a check.
        if (annex == null) {
            annex = new ArrayList<SDFileListEntity>();
        }
    }
}
