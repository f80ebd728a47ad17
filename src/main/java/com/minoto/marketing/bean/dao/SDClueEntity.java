/*
 * Holds one clue record as plain fields. These cover contact details (phones, email, social
 * accounts, address, postcode), source code, owner head id, user and company ids, a status code
 * and a creation time. It can be built empty and filled through setters, or built in one call
 * through the full constructor. Every accessor returns or stores the field directly, with no
 * parsing or validation, and toString prints all fields.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class SDClueEntity implements Serializable {
	/**
	 * clueId is an int, while headId, userId and companyId are longs.
	 */
	private int clueId;
	private String name;
	private String cusName;
	/**
	 * sex is stored as free text rather than a code, so no set of values is enforced.
	 */
	private String sex;
	private String position;
	private long headId;
	private int clueFrom;
	private String tel;
	private String phone;
	private String email;
	private String province;
	private String weibo;
	private String weixin;
	private String address;
	private String postcode;
	private String qq;
	private String remark;
	private long userId;
	private long companyId;
	/**
	 * status is an int code that this class does not interpret. It is 0 until set.
	 */
	private int status;
	/**
	 * createtime is a string kept exactly as supplied and never parsed here.
	 */
	private String createtime;

	public SDClueEntity() {
		super();
	}

	/**
	 * The twenty-one parameters follow the field order. Ten consecutive strings run from tel to
	 * remark, so any two swapped among them compile silently. Keep the listed order.
	 */
	public SDClueEntity(int clueId, String name, String cusName, String sex, String position,
						long headId, int clueFrom, String tel, String phone, String email, String province,
						String weibo, String weixin, String address, String postcode, String qq, String remark,
						long userId, long companyId, int status, String createtime) {
		super();
		this.clueId = clueId;
		this.name = name;
		this.cusName = cusName;
		this.sex = sex;
		this.position = position;
		this.headId = headId;
		this.clueFrom = clueFrom;
		this.tel = tel;
		this.phone = phone;
		this.email = email;
		this.province = province;
		this.weibo = weibo;
		this.weixin = weixin;
		this.address = address;
		this.postcode = postcode;
		this.qq = qq;
		this.remark = remark;
		this.userId = userId;
		this.companyId = companyId;
		this.status = status;
		this.createtime = createtime;
	}

	public String getAddress() {
		return address;
	}

	public int getClueFrom() {
		return clueFrom;
	}

	public int getClueId() {
		return clueId;
	}

	public long getCompanyId() {
		return companyId;
	}

	/**
	 * The lowercase t in getCreatetime matches the field name createtime, so bean-style mapping
	 * sees a property called createtime.
	 */
	public String getCreatetime() {
		return createtime;
	}

	public String getCusName() {
		return cusName;
	}

	public String getEmail() {
		return email;
	}

	public long getHeadId() {
		return headId;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPosition() {
		return position;
	}

	/**
	 * The postcode accessors are spelled getPostCode/setPostCode, so bean-style mapping sees a
	 * property named postCode, while toString labels it postcode.
	 */
	public String getPostCode() {
		return postcode;
	}

	public String getProvince() {
		return province;
	}

	public String getQq() {
		return qq;
	}

	public String getRemark() {
		return remark;
	}

	public String getSex() {
		return sex;
	}

	public int getStatus() {
		return status;
	}

	public String getTel() {
		return tel;
	}

	public long getUserId() {
		return userId;
	}

	public String getWeibo() {
		return weibo;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setClueFrom(int clueFrom) {
		this.clueFrom = clueFrom;
	}

	public void setClueId(int clueId) {
		this.clueId = clueId;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setCusName(String cusName) {
		this.cusName = cusName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHeadId(long headId) {
		this.headId = headId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPostCode(String postcode) {
		this.postcode = postcode;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	@Override
	public String toString() {
		// String fields are printed inside single quotes and numbers bare. A fresh instance
		// therefore starts "SDClueEntity{clueId=0, name='null', cusName='null', ..." and ends
		// "status=0, createtime='null'}".
		return "SDClueEntity{" +
				"clueId=" + clueId +
				", name='" + name + '\'' +
				", cusName='" + cusName + '\'' +
				", sex='" + sex + '\'' +
				", position='" + position + '\'' +
				", headId=" + headId +
				", clueFrom=" + clueFrom +
				", tel='" + tel + '\'' +
				", phone='" + phone + '\'' +
				", email='" + email + '\'' +
				", province='" + province + '\'' +
				", weibo='" + weibo + '\'' +
				", weixin='" + weixin + '\'' +
				", address='" + address + '\'' +
				", postcode='" + postcode + '\'' +
				", qq='" + qq + '\'' +
				", remark='" + remark + '\'' +
				", userId=" + userId +
				", companyId=" + companyId +
				", status=" + status +
				", createtime='" + createtime + '\'' +
				'}';
	}

}
