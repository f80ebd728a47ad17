/*
 * Extends BaseUserName with two groups of fields. The first describes an application (amount,
 * content, approver, approval status, copy recipients, records and customer details) and has
 * getters and setters. The second holds trade data (trade, user and customer ids, deal time,
 * state, pay way and products); it has getters, but only allProductName has a setter. clone,
 * equals, finalize, hashCode and toString are overridden, but each only calls the parent's
 * version. Two getters turn null into an empty string; all others return fields as stored.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDCrmOrderEntity extends BaseUserName {
    private long taskId;  //申请id
    private double sum;  //申请金额
    private String content; //申请内容
    private String title;  //申请标题
    private int approvalUserId; //审批人id
    private String approvalUserName; //审批人名称
    private int approvalStatus; //审批状态
    private int applyUserId; //申请人id
    private List<String> cc; //抄送人
    private int companyId; //公司id
    /**
     * The lower-case t makes the bean property createtime, unlike createTime in the other
     * entities, so code mapping by name must use this spelling.
     */
    private String createtime; //申请时间
    private List<Record> record;
    private int bType; //审批类型
    private int departmentId; //申请部门id
    private String customName; //客户名称
    private String customHeadName; //客户公司名称
    private String cusPhone; //客户电话
    /**
     * Only forwards to the parent; no field of this class gets any copying of its own here.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * Only forwards to the parent, so none of this class's fields take part in equality here;
     * hashCode below does the same, which keeps the two consistent with each other.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * Forwards to the parent and adds no cleanup of its own.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public int getApplyUserId() {
        return applyUserId;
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

    public List<String> getCc() {
        return cc;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Turns null into an empty string: after setCusPhone(null) this returns "" while the field
     * itself still holds null; customHeadName gets no such treatment.
     */
    public String getCusPhone() {
        return cusPhone==null?"":cusPhone;
    }

    public String getCustomHeadName() {
        return customHeadName;
    }

    /**
     * Follows the same null-to-empty rule as getCusPhone, so callers can concatenate or compare
     * the name without a null check.
     */
    public String getCustomName() {
        return customName==null?"":customName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public List<Record> getRecord() {
        return record;
    }

    public double getSum() {
        return sum;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public int getbType() {
        return bType;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalUserId(int approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCusPhone(String cusPhone) {
        this.cusPhone = cusPhone;
    }

    public void setCustomHeadName(String customHeadName) {
        this.customHeadName = customHeadName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setbType(int bType) {
        this.bType = bType;
    }


    /**
     * Only forwards to the parent, so this class adds none of its own fields to the text.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * No setter in this class writes these fields except allProductName, so through these
     * accessors alone they read 0 or null.
     */
    private int tradeId;
    private int userId;
    private int customId;
    private int customHeadId;
    private String dealtime;
    private int state;
    private int payWay;
    /**
     * getProducts returns the stored reference, so a caller that edits the list changes this
     * object's products; it is null when nothing was assigned.
     */
    private List<SDProductEntity> products;
    private String allProductName;

    public int getTradeId() {
        return tradeId;
    }

    public int getUserId() {
        return userId;
    }

    public int getCustomId() {
        return customId;
    }

    public int getCustomHeadId() {
        return customHeadId;
    }

    public String getDealtime() {
        return dealtime;
    }

    public int getState() {
        return state;
    }

    public int getPayWay() {
        return payWay;
    }

    public List<SDProductEntity> getProducts() {
        return products;
    }

    public String getAllProductName() {
        return allProductName;
    }

    public void setAllProductName(String allProductName) {
        this.allProductName = allProductName;
    }
}
