package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class VisitEntity implements Serializable {
    private long userId;
    private String tipTime;
    private String createTime;
    private SDUserEntity user;
    private String cusCompanyName;
    private long cusCompanyId;
    private String userName;
    private String remark;
    private int isRemind;
    private long planId;

    public long getUserId() {
        return userId;
    }

    public String getTipTime() {
        return tipTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUser(SDUserEntity user) {
        this.user = user;
    }

    public String getCusCompanyName() {
        return cusCompanyName;
    }

    public long getCusCompanyId() {
        return cusCompanyId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public long getPlanId() {
        return planId;
    }
}
