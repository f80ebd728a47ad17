/*
 * Extends FileEntity with the data of one request that goes through approval: applicant and
 * approver ids and names, approval status, bType, title, content and remark. It also carries lists
 * of detail lines, related customers, contacts and topics, copy recipients, records and
 * SDReplyEntity.At entries, plus a single reply. Every member is a field with a getter and setter
 * that store and return references exactly as given, so list fields stay null until set. toString
 * prints only a subset of the fields.
 */
package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDReplyInfo;

import java.util.List;

public class SDCostEntity extends FileEntity {
	/**
	 * Id widths are mixed: taskId, purchaseId, companyId, departmentId and approvalUserId are long
	 * while applyUserId is int, so an applicant id above 2147483647 cannot be stored.
	 */
	private long taskId;
	private String userName;
	private int applyUserId;
	private String fromWhere;
	private int approvalStatus;
	private int bType;
	private String remark;
	private String title;
	private long purchaseId;
	private long companyId;
	private long departmentId;
	private String approvalUserName;
	private long approvalUserId;
	private String createTime;
	private String content;
	private String positions;
	/**
	 * No list is created in this class, so each is null until its setter runs, and callers must
	 * null-check before iterating. Setters keep the caller's list object itself, so later edits
	 * through either reference show in both.
	 */
	private List<String> cc;
	private List<CostDetailEntity> detail;
	private List<SDRelCustomsEntity> customs;
	private List<SDRelContactEntity>  contacts;
	private List<SDTopicEntity> topics;
	private SDReplyInfo reply;
	private List<Record> record;
	private List<SDReplyEntity.At> at;
	public int getApprovalStatus() {
		return approvalStatus;
	}
	public long getApprovalUserId() {
		return approvalUserId;
	}
	public String getApprovalUserName() {
		return approvalUserName;
	}
	public List<SDReplyEntity.At> getAt() {
		return at;
	}
	public List<String> getCc() {
		return cc;
	}
	public long getCompanyId() {
		return companyId;
	}
	public List<SDRelContactEntity> getContacts() {
		return contacts;
	}
	public String getContent() {
		return content;
	}
	public String getCreateTime() {
		return createTime;
	}
	public List<SDRelCustomsEntity> getCustoms() {
		return customs;
	}
	public long getDepartmentId() {
		return departmentId;
	}
	public List<CostDetailEntity> getDetail() {
		return detail;
	}
	public String getFromWhere() {
		return fromWhere;
	}
	public String getPositions() {
		return positions;
	}
	public List<Record> getRecord() {
		return record;
	}
	public String getRemark() {
		return remark;
	}
	public SDReplyInfo getReply() {
		return reply;
	}
	public long getTaskId() {
		return taskId;
	}
	public String getTitle() {
		return title;
	}
	public List<SDTopicEntity> getTopics() {
		return topics;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Although the letter after get is lower-case, JavaBeans introspection still yields the
	 * property names applyUserId, bType and purchaseId for this getter and the two getters below.
	 */
	public int getapplyUserId() {
		return applyUserId;
	}
	public int getbType() {
		return bType;
	}
	public long getpurchaseId() {
		return purchaseId;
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
	public void setAt(List<SDReplyEntity.At> at) {
		this.at = at;
	}
	public void setCc(List<String> cc) {
		this.cc = cc;
	}
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
	public void setContacts(List<SDRelContactEntity> contacts) {
		this.contacts = contacts;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCustoms(List<SDRelCustomsEntity> customs) {
		this.customs = customs;
	}
	public void setDepartmentId(long departmentId) {
		this.departmentId = departmentId;
	}
	public void setDetail(List<CostDetailEntity> detail) {
		this.detail = detail;
	}
	public void setFromWhere(String fromWhere) {
		this.fromWhere = fromWhere;
	}
	public void setPositions(String positions) {
		this.positions = positions;
	}
	public void setRecord(List<Record> record) {
		this.record = record;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setReply(SDReplyInfo reply) {
		this.reply = reply;
	}
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTopics(List<SDTopicEntity> topics) {
		this.topics = topics;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setapplyUserId(int applyUserId) {
		this.applyUserId = applyUserId;
	}
	public void setbType(int bType) {
		this.bType = bType;
	}
	public void setpurchaseId(long purchaseId) {
		this.purchaseId = purchaseId;
	}
	@Override
	public String toString() {
		// Leaves out title, positions, purchaseId, departmentId, applyUserId and the customs,
		// contacts, topics, record and at lists, and does not call the parent's toString; cc,
		// detail and reply are rendered through their own toString.
		return "SDCostEntity [taskId=" + taskId + ", userName=" + userName + ", fromWhere=" + fromWhere + ", remark="
				+ remark + ", companyId=" + companyId + ", approvalUserName=" + approvalUserName + ", approvalUserId="
				+ approvalUserId + ", approvalStatus=" + approvalStatus + ", bType=" + bType + ", createTime="
				+ createTime + ", content=" + content + ", cc=" + cc + ", detail=" + detail + ", reply=" + reply + "]";
	}
	
}
