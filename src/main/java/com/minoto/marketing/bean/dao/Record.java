/*
 * Holds one record with an id, taskId, createTime, content, an int agree value, fromwhere,
 * userName, btype and an annex list of SDFileListEntity items. It is Serializable, so holders such
 * as MarketActivityBean can serialize their Record lists. That works only if the annex list and
 * its elements are serializable at runtime.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.List;

public class Record implements Serializable{

	private long id;
	private long taskId;
	private String createTime;
	private String content;
	private int agree;
	private String fromwhere;
	private String userName;
	private String btype;
	private List<SDFileListEntity> annex;
	public int getAgree() {
		return agree;
	}
	public List<SDFileListEntity> getAnnex() {
		return annex;
	}
	public String getBtype() {
		return btype;
	}
	public String getContent() {
		return content;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getFromwhere() {
		return fromwhere;
	}
	public long getId() {
		return id;
	}
	public long getTaskId() {
		return taskId;
	}
	public String getUserName() {
		return userName;
	}
	public void setAgree(int agree) {
		this.agree = agree;
	}
	public void setAnnex(List<SDFileListEntity> annex) {
		this.annex = annex;
	}
	public void setBtype(String btype) {
		this.btype = btype;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setFromwhere(String fromwhere) {
		this.fromwhere = fromwhere;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Prints the scalar fields in a bracketed form without quotes, so an unset string shows as
	 * null; the annex list is left out of the text.
	 */
	@Override
	public String toString() {
		return "Record [id=" + id + ", taskId=" + taskId + ", createTime="
				+ createTime + ", content=" + content + ", agree=" + agree
				+ ", fromwhere=" + fromwhere + ", userName=" + userName
				+ ", btype=" + btype + "]";
	}

}
