/*
 * Stores one record entry tied to a contract: its content, creation time, sender id, contract id
 * and the lz string, plus the sender's realName and icon. The six-argument constructor fills only
 * the record values, so realName and icon stay null until their setters run.
 */
package com.minoto.marketing.bean.dao;

/**
 * 拜访记录
 */
public class SDContractRecordEntity {

	private String content; // lz 内容
	private int id; //id
	private String createTime; // 记录创建时间
	private int senderId; // 日志创建人id
	private int contractId; // 联系人id
	private String lz;
	private String realName; //名字
	private String icon;  //头像

	public SDContractRecordEntity(){}

	/**
	 * Content comes before id here, and content and lz are both String, so swapping those two
	 * arguments compiles without any warning.
	 */
	public SDContractRecordEntity(String content, int id, String createTime, int senderId, int contractId, String lz) {
		this.content = content;
		this.id = id;
		this.createTime = createTime;
		this.senderId = senderId;
		this.contractId = contractId;
		this.lz = lz;
	}

	public String getContent() {
		return content;
	}

	public int getContractId() {
		return contractId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public String getLz() {
		return lz;
	}

	public String getRealName() {
		return realName;
	}


	public int getSenderId() {
		return senderId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContractId(int contractId) {
		this.contractId = contractId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLz(String lz) {
		this.lz = lz;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}


	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	@Override
	public String toString() {
		// realName and icon are left out, so log output does not show whether the sender details
		// were filled.
		return "SDContractRecordEntity{" +
				"content='" + content + '\'' +
				", id=" + id +
				", createTime='" + createTime + '\'' +
				", senderId=" + senderId +
				", contractId=" + contractId +
				", lz='" + lz + '\'' +
				'}';
	}
}
