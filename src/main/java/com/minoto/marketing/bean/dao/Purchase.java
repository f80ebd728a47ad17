/*
 * Carries one purchase request: item price, lastPrice, quantity and money, a title and content,
 * requester and approver ids, a copy list, approval status, a task id and its Record list. All
 * values are stored and returned as set, with no checks and no totals computed, so money is not
 * derived from price and quantity here. It extends BaseUserName but does not itself declare
 * Serializable, unlike MarketActivityBean.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class Purchase extends BaseUserName {

	/**
	 * These ids are ints while taskId and applyUserId are longs. departmentId, userId, companyId
	 * and approvalUserId can hold values only up to Integer.MAX_VALUE (2147483647), and a larger
	 * id would change if it were narrowed from a long.
	 */
	private int departmentId;
	private double price;
	private double lastPrice;
	private int quantity;
	private String title;
	private String content;
	private int userId;
	private int companyId;
	private String remark;
	private int approvalUserId;
	private double money;
	private List<String> cc;
	private String createTime;
	private int approvalStatus;
	private long taskId;
	/**
	 * record and cc are kept by reference, so edits a caller makes to a passed list show up
	 * through this object.
	 */
	private List<Record> record;
	private String approvalUserName;
    //采购申请人
	private long applyUserId ;



	public long getApplyUserId() {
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

	public String getCreateTime() {
		return createTime;
	}

	public int getDepartmentId() {
		return departmentId;
	}

	public double getLastPrice() {
		return lastPrice;
	}

	public double getMoney() {
		return money;
	}

	public double getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public List<Record> getRecord() {
		return record;
	}

	public String getRemark() {
		return remark;
	}

	public long getTaskId() {
		return taskId;
	}

	public String getTitle() {
		return title;
	}

	public int getUserId() {
		return userId;
	}




	public void setApplyUserId(long applyUserId) {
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

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}

	public void setLastPrice(double lastPrice) {
		this.lastPrice = lastPrice;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRecord(List<Record> record) {
		this.record = record;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * Debug string of the fields in declaration order. Strings are wrapped in single quotes, so
	 * unset ones print as 'null'. Nothing from BaseUserName is included, because super.toString is
	 * not called.
	 */
	@Override
	public String toString() {
		return "Purchase{"
				+ "departmentId=" + departmentId
				+ ", price=" + price
				+ ", lastPrice=" + lastPrice
				+ ", quantity=" + quantity
				+ ", title='" + title + '\''
				+ ", content='" + content + '\''
				+ ", userId=" + userId
				+ ", companyId=" + companyId
				+ ", remark='" + remark + '\''
				+ ", approvalUserId=" + approvalUserId
				+ ", money=" + money
				+ ", cc=" + cc
				+ ", createTime='" + createTime + '\''
				+ ", approvalStatus=" + approvalStatus
				+ ", taskId=" + taskId
				+ ", record=" + record
				+ ", approvalUserName='" + approvalUserName + '\''
				+ '}';
	}
}
