/*
 * Holds one application record on top of BaseUserName: task, head, applicant and approver ids,
 * title, company and department ids, start, end and creation times, remark, approval status and
 * approver name, an amount, copy recipients and records. It has only the implicit constructor and
 * plain accessors, so every field starts at 0 or null and is filled through the setters.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDCrmMarketApplayEntity extends BaseUserName {
	private long taskId;
	private long headId;
	private long applyUserId;
	private String title;
	private long companyId;
	private long departmentId;
	/**
	 * Times are unparsed strings, and nothing checks that startTime comes before endTime.
	 */
	private String createTime;
	private String startTime;
	private String endTime;
	private String remark;
	private int approvalStatus;
	private long approvalUserId;
	private String approvalUserName;
	/**
	 * The amount is a String rather than a number, so any arithmetic needs parsing by the caller,
	 * and a null or non-numeric value is stored as is.
	 */
	private String money;
	/**
	 * Both lists are null until set, and the setters keep the caller's list object rather than a
	 * copy.
	 */
	private List<String> cc;
	private List<Record> record;
	public long getApplyUserId() {
		return applyUserId;
	}
	public int getApprovalStatus() {
		return approvalStatus;
	}
	public long getApprovalUserId() {
		return approvalUserId;
	}
	public String getApprovalUserName() {
		return approvalUserName;
	}
	public List<String> getCc() {
		return cc;
	}
	public long getCompanyId() {
		return companyId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public long getDepartmentId() {
		return departmentId;
	}
	public String getEndTime() {
		return endTime;
	}
	public long getHeadId() {
		return headId;
	}
	public String getMoney() {
		return money;
	}
	public List<Record> getRecord() {
		return record;
	}
	public String getRemark() {
		return remark;
	}
	public String getStartTime() {
		return startTime;
	}
	public long getTaskId() {
		return taskId;
	}
	public String getTitle() {
		return title;
	}
	public void setApplyUserId(long applyUserId) {
		this.applyUserId = applyUserId;
	}
	public void setApprovalStatus(int approvalStatus) {
		this.approvalStatus = approvalStatus;
	}
	public void setApprovalUserId(long approvalUserId) {
		this.approvalUserId = approvalUserId;
	}
	public void setApprovalUserName(String approvalUserName) {
		this.approvalUserName = approvalUserName;
	}
	public void setCc(List<String> cc) {
		this.cc = cc;
	}
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDepartmentId(long departmentId) {
		this.departmentId = departmentId;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setHeadId(long headId) {
		this.headId = headId;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setRecord(List<Record> record) {
		this.record = record;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
