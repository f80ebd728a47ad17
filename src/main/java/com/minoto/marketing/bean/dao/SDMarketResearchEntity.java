/*
 * Describes one market survey: its id, title and detail, the creating user, the department, the
 * approving user and the company, a scope, creation, start and end times, an int status and a list
 * of copied recipients. Besides plain accessors, it adds a no-argument constructor that only calls
 * the BaseUserName constructor. It also has a toString that prints all thirteen fields declared
 * here and none inherited from BaseUserName.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDMarketResearchEntity extends BaseUserName  {
	private long userId;
	private long departmentId;
	private long approveUserId;
	private long surveyId;
	private String surveyTitle;
	private String surveyDetail;
	private String createTime;
	private String scope;
	private String startTime;
	private String endTime;
	/**
	 * Status is an int here, while SDMarketEntity keeps its status as a String, and no value is
	 * checked.
	 */
	private int status;
	/**
	 * Copy list held by reference: setCc stores the caller's list as it is, so later changes to
	 * that list show through getCc.
	 */
	private List<String> cc;
	private long companyId;
	
	public long getApproveUserId() {
		return approveUserId;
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

	public String getScope() {
		return scope;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public String getSurveyDetail() {
		return surveyDetail;
	}

	public long getSurveyId() {
		return surveyId;
	}

	public String getSurveyTitle() {
		return surveyTitle;
	}

	public long getUserId() {
		return userId;
	}

	public void setApproveUserId(long approveUserId) {
		this.approveUserId = approveUserId;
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

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSurveyDetail(String surveyDetail) {
		this.surveyDetail = surveyDetail;
	}

	public void setSurveyId(long surveyId) {
		this.surveyId = surveyId;
	}

	public void setSurveyTitle(String surveyTitle) {
		this.surveyTitle = surveyTitle;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public SDMarketResearchEntity() {
		super();
	}

	/**
	 * String fields are wrapped in single quotes, so a null title prints as surveyTitle='null'.
	 * Numbers and the cc list are appended by string concatenation, which prints a null list as
	 * cc=null.
	 */
	@Override
	public String toString() {
		return "SDMarketResearchEntity{" +
				"userId=" + userId +
				", departmentId=" + departmentId +
				", approveUserId=" + approveUserId +
				", surveyId=" + surveyId +
				", surveyTitle='" + surveyTitle + '\'' +
				", surveyDetail='" + surveyDetail + '\'' +
				", createTime='" + createTime + '\'' +
				", scope='" + scope + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", status=" + status +
				", cc=" + cc +
				", companyId=" + companyId +
				'}';
	}
}
