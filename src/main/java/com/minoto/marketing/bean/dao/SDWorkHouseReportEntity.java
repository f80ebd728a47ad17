package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * Read-only; reflective parsing fills every field, and absent keys leave 0 or null, so check cc
 * and record before iterating.
 */
public class SDWorkHouseReportEntity extends BaseUserName {
    private long userId;
    /**
     * approveUserId is an int while approvalUserId is a long; they are separate keys and both can
     * be present.
     */
    private int approveUserId;
    private int status;
    private String createTime;
    private String title;
    private long queryId;
    /**
     * departmentId is a String here, unlike the long used by SaleApply and SDWorkReportEntity.
     */
    private String departmentId;
    private List<String> cc;
    private String content;
    private String remark;
    private List<Record> record;
    private String approvalUserName;
    private int approvalStatus;
    private long approvalUserId;
    private String name;
    private int num;
    private String fund;
    private long taskId;

    public long getUserId() {
        return userId;
    }

    public int getApproveUserId() {
        return approveUserId;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public long getQueryId() {
        return queryId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public List<Record> getRecord() {
        return record;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public long getApprovalUserId() {
        return approvalUserId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getFund() {
        return fund;
    }

    public long getTaskId() {
        return taskId;
    }
}
