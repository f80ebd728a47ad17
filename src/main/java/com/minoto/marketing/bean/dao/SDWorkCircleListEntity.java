package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * Stored inside SendMsgEntity drafts, so renaming a field changes the saved JSON keys and loses
 * that value from older drafts.
 */
public class SDWorkCircleListEntity implements Serializable {
    private int userId;
    private int companyId;
    private String workspaceTitle;
    private int workspaceId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getWorkspaceTitle() {
        return workspaceTitle;
    }

    public int getWorkspaceId() {
        return workspaceId;
    }
}
