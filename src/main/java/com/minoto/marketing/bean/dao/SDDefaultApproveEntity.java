package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * Read-only in code. There are no setters, so these three values can only be filled by reflection
 * or deserialization.
 */
public class SDDefaultApproveEntity implements Serializable {
    private String reportApprovals;
    private String approvalApprovals;
    private String orderApprovals;

    public String getReportApprovals() {
        return reportApprovals;
    }

    public String getApprovalApprovals() {
        return approvalApprovals;
    }

    public String getOrderApprovals() {
        return orderApprovals;
    }
}
