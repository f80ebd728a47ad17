package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * Read-only response entity; every field comes from reflective parsing and stays 0 or null when
 * its key is absent.
 */
public class SaleApply extends BaseUserName {
    private long applyUserId;
    private long taskId;
    private int approvalStatus;
    private String createTime;
    private String title;
    private long departmentId;
    private List<String> cc;
    private List<Record> record;
    private String approvalUserName;
    private long approvalUserId;
    private String remark;
    /**
     * money stays the server's text; parse it before any arithmetic or comparison.
     */
    private String money;

    public long getApplyUserId() {
        return applyUserId;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public List<String> getCc() {
        return cc;
    }

    public List<Record> getRecord() {
        return record;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public long getApprovalUserId() {
        return approvalUserId;
    }

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }
}
