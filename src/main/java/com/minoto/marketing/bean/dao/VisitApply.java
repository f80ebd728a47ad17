package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * Read-only response entity; absent keys leave 0 or null.
 */
public class VisitApply extends BaseUserName {
    private int type;
    private String remark;
    private int approvalStatus;
    /**
     * approvalUserId and applyUserId are ints here; a JSON number beyond int range fails the whole
     * parse and reaches the callback's error path.
     */
    private int approvalUserId;
    private String approvalUserName;
    private String cusCompanyName;
    private int applyUserId;
    private long taskId;
    private String createTime;
    private List<Record> record;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public int getApprovalUserId() {
        return approvalUserId;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getCusCompanyName() {
        return cusCompanyName;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Record> getRecord() {
        return record;
    }
}
