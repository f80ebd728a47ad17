/*
 * Serializable data bean for one contract, with no logic: accessors read and write fields directly
 * and toString prints them all. Unlike ChanceBean and ClueBean, every id here, userId and
 * companyId included, is a long. Names sit next to some ids (deptName with deptId,
 * approvalUserName with approvalUserId, cusName with cusId), and no setter keeps such a pair in
 * step. Recipients appear twice, as the cc list and as ccStr, and there are two separate status
 * ints.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.List;

public class ContractBean  extends BaseUserName implements Serializable{

    /**
     * Primitive fields read 0 or 0.0 until set; strings and the list read null.
     */
    private long contractId;
    private String title;
    /**
     * A double, so toString below prints it through Double.toString.
     */
    private double money;
    /**
     * Kept as text like createTime; nothing here parses either.
     */
    private String signTime;
    private String owner;
    private String cusName;
    private long cusId;
    private String cusContact;
    /**
     * Kept as text, so leading zeros and plus signs survive as entered.
     */
    private String cusPhone;
    private String content;
    /**
     * A long here, while ChanceBean keeps userId as a string.
     */
    private long userId;
    /**
     * Set apart from deptName; updating one leaves the other as it was.
     */
    private long deptId;
    private String deptName;
    private long companyId;
    /**
     * Independent of cc, which is declared last; fill whichever form the consumer reads.
     */
    private String ccStr;
    /**
     * Nothing links it to approvalUserName; each has its own setter.
     */
    private long approvalUserId;
    private String approvalUserName;
    private String arrange;
    private String createTime;
    /**
     * status and conStatus are two distinct ints; neither setter touches the other.
     */
    private int status;
    private int conStatus;
    private String qici;
    private List<String> cc;

    public long getApprovalUserId() {
        return approvalUserId;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getArrange() {
        return arrange;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getCcStr() {
        return ccStr;
    }

    public long getCompanyId() {
        return companyId;
    }

    public int getConStatus() {
        return conStatus;
    }

    public String getContent() {
        return content;
    }

    public long getContractId() {
        return contractId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCusContact() {
        return cusContact;
    }

    public long getCusId() {
        return cusId;
    }

    public String getCusName() {
        return cusName;
    }

    public String getCusPhone() {
        return cusPhone;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public double getMoney() {
        return money;
    }

    public String getOwner() {
        return owner;
    }

    public String getQici() {
        return qici;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public void setApprovalUserId(long approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setArrange(String arrange) {
        this.arrange = arrange;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setCcStr(String ccStr) {
        this.ccStr = ccStr;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setConStatus(int conStatus) {
        this.conStatus = conStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCusContact(String cusContact) {
        this.cusContact = cusContact;
    }

    public void setCusId(long cusId) {
        this.cusId = cusId;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setCusPhone(String cusPhone) {
        this.cusPhone = cusPhone;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Stores the value as given, with no rounding or range check.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setQici(String qici) {
        this.qici = qici;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Lists every field declared here, with cc right after ccStr though it is declared last. money
     * uses Double.toString, so 1500 prints as money=1500.0 and ten million as money=1.0E7.
     */
    @Override
    public String toString() {
        return "ContractBean{" +
                "contractId=" + contractId +
                ", title='" + title + '\'' +
                ", money=" + money +
                ", signTime='" + signTime + '\'' +
                ", owner='" + owner + '\'' +
                ", cusName='" + cusName + '\'' +
                ", cusId=" + cusId +
                ", cusContact='" + cusContact + '\'' +
                ", cusPhone='" + cusPhone + '\'' +
                ", content='" + content + '\'' +
                ", userId=" + userId +
                ", deptId=" + deptId +
                ", deptName='" + deptName + '\'' +
                ", companyId=" + companyId +
                ", ccStr='" + ccStr + '\'' +
                ", cc=" + cc +
                ", approvalUserId=" + approvalUserId +
                ", approvalUserName='" + approvalUserName + '\'' +
                ", arrange='" + arrange + '\'' +
                ", createTime='" + createTime + '\'' +
                ", status=" + status +
                ", conStatus=" + conStatus +
                ", qici='" + qici + '\'' +
                '}';
    }
}
