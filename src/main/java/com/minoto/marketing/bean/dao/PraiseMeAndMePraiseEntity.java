/*
 * Holds one praise entry with a uid, a userName, lz text, a createTime string and an attached
 * SDUserEntity. The uid and userName are stored apart from userEntity, so setting one never
 * updates the other.
 */
package com.minoto.marketing.bean.dao;

public class PraiseMeAndMePraiseEntity {

	private long uid;
	private String userName;
	private String lz;
	private String createTime;
	private SDUserEntity userEntity;

	public String getCreateTime() {
		return createTime;
	}

	public String getLz() {
		return lz;
	}

	public long getUid() {
		return uid;
	}

	public SDUserEntity getUserEntity() {
		return userEntity;
	}

	public String getUserName() {
		return userName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setLz(String lz) {
		this.lz = lz;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUserEntity(SDUserEntity userEntity) {
		this.userEntity = userEntity;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
