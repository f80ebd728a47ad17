package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * Unlike SDLeaveEntity, applyUserId and approvalUserId are Strings here, so convert them before
 * comparing ids across the two classes.
 */
public class SDTravelEntity extends BaseUserName {
    private int approvalStatus;
    private String userName;
    private String title;
    /**
     * repotingTime and arrtivalTime keep their spelling. Renaming a field changes the name that
     * reflection-based mapping looks for.
     */
    private String repotingTime;
    private String applyUserId;
    private String approvalUserId;
    private String approvalUserName;
    private long taskId;
    private long travelId;
    /**
     * The array is stored and returned without copying, so changes the caller makes afterwards
     * show through. Nothing keeps userIds and travelUsers consistent.
     */
    private int[] userIds;
    private String travelUsers;
    private String companyId;
    private String trSubject;
    /**
     * trBudget and trAdvance are Strings and need parsing before any arithmetic. Empty or
     * non-numeric text must be handled by the caller.
     */
    private String trBudget;
    private String trAdvance;
    private String trRemark;
    private String fromwhere;
    private List<SDRelContactEntity> contacts;
    private List<SDRelCustomsEntity> customs;
    private String positions;
    private List<SDTopicEntity> topics;
    private List<Record> record;
    private List<SDFileListEntity> annex;
    /**
     * cc, goOff, arrtivalTime, vehicle, trip and departmentId have getters only, so only
     * reflection can set them.
     */
    private List<String> cc;
    private String goOff;
    private String arrtivalTime;
    private String vehicle;
    private String trip;
    private long departmentId;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public void setApprovalUserId(String approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getTravelId() {
        return travelId;
    }

    public void setTravelId(long travelId) {
        this.travelId = travelId;
    }

    public int[] getUserIds() {
        return userIds;
    }

    public void setUserIds(int[] userIds) {
        this.userIds = userIds;
    }

    public String getTravelUsers() {
        return travelUsers;
    }

    public void setTravelUsers(String travelUsers) {
        this.travelUsers = travelUsers;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTrSubject() {
        return trSubject;
    }

    public void setTrSubject(String trSubject) {
        this.trSubject = trSubject;
    }

    public String getTrBudget() {
        return trBudget;
    }

    public void setTrBudget(String trBudget) {
        this.trBudget = trBudget;
    }

    public String getTrAdvance() {
        return trAdvance;
    }

    public void setTrAdvance(String trAdvance) {
        this.trAdvance = trAdvance;
    }

    public String getTrRemark() {
        return trRemark;
    }

    public void setTrRemark(String trRemark) {
        this.trRemark = trRemark;
    }

    public String getFromwhere() {
        return fromwhere;
    }

    public void setFromwhere(String fromwhere) {
        this.fromwhere = fromwhere;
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

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<SDTopicEntity> topics) {
        this.topics = topics;
    }

    public List<Record> getRecord() {
        return record;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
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

    public String getGoOff() {
        return goOff;
    }

    public String getArrtivalTime() {
        return arrtivalTime;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getTrip() {
        return trip;
    }

    public long getDepartmentId() {
        return departmentId;
    }
}
