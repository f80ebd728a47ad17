package com.minoto.marketing.bean.dao;

import java.util.List;

public class Performance extends BaseUserName {
    /**
     * userId and departmentId are long, while approvalUserId, cusCompanyId and customId are int.
     * Mixing them needs an explicit conversion.
     */
    private long userId;
    private String createTime;
    private long departmentId;
    private List<String> cc;
    private int status;
    private int approvalUserId;
    private String cusName;
    private String pfeTime;
    private String content;
    /**
     * pfeFinish and money are boxed, so they can be null. Unboxing a missing value into double
     * throws NullPointerException.
     */
    private Double pfeFinish;
    private Double money;
    private String remark;
    private int cusCompanyId;
    private String cusCompanyName;
    private int customId;
    /**
     * This userName is separate from the inherited userEntity. Either one may be set without the
     * other.
     */
    private String userName;
    private long pfeId;

    public long getUserId() {
        return userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public List<String> getCc() {
        return cc;
    }

    public int getStatus() {
        return status;
    }

    public int getApprovalUserId() {
        return approvalUserId;
    }

    public String getCusName() {
        return cusName;
    }

    public String getPfeTime() {
        return pfeTime;
    }

    public void setPfeTime(String pfeTime) {
        this.pfeTime = pfeTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Double getPfeFinish() {
        return pfeFinish;
    }

    public void setPfeFinish(Double pfeFinish) {
        this.pfeFinish = pfeFinish;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCusCompanyId() {
        return cusCompanyId;
    }

    public String getCusCompanyName() {
        return cusCompanyName;
    }

    /**
     * customId has a setter but no getter.
     */
    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getUserName() {
        return userName;
    }

    public long getPfeId() {
        return pfeId;
    }
}
