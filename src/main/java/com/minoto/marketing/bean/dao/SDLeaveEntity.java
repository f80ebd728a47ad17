package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDReplyInfo;
import java.util.List;

/**
 * The lists have no initial value and stay null until they are set. Times such as createTime,
 * startTime and endTime are Strings, so ordering or durations need parsing by the caller.
 */
public class SDLeaveEntity extends BaseUserName {
    private String title;
    private String createTime;
    private int approvalStatus;
    private String approvalUserName;
    private String userName;
    /**
     * applyUserId is an int while approvalUserId is a long. Its accessors are spelled
     * getapplyUserId/setapplyUserId, in lower case.
     */
    private int applyUserId;
    private long approvalUserId;
    private long taskId;
    /**
     * Here the field is spelled fromWhere, while SDTravelEntity uses fromwhere. A name-based
     * mapper needs the key that matches each class.
     */
    private String fromWhere;
    private List<SDRelContactEntity> contacts;
    private List<SDRelCustomsEntity> customs;
    private List<Record> record;
    private String content;
    /**
     * replyCount, topics, positions, cc, at, departmentId and reply have getters only, so only
     * reflection can fill them.
     */
    private int replyCount;
    private List<SDTopicEntity> topics;
    private List<SDFileListEntity> annex;
    private String cause;
    private String positions;
    private List<String> cc;
    private List<SDReplyEntity.At> at;
    private String startTime;
    private String endTime;
    private long departmentId;
    private SDReplyInfo reply;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getapplyUserId() {
        return applyUserId;
    }

    public void setapplyUserId(int applyUserId) {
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

    public String getFromWhere() {
        return fromWhere;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getPositions() {
        return positions;
    }

    public List<String> getCc() {
        return cc;
    }

    public List<SDReplyEntity.At> getAt() {
        return at;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public SDReplyInfo getReply() {
        return reply;
    }
}
