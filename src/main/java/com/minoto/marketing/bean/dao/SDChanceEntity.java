/*
 * Holds one chance record as plain fields. These cover its name, customer name and company, head
 * id, expected money and deal date, level, found time, description, source and type codes, remark,
 * owning user and company, and actual deal time. It can be built empty and filled through setters,
 * or built in one call through the full constructor, whose sixteen parameters follow the field
 * order. Money and all times are kept as strings, so nothing here parses or compares them.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class SDChanceEntity implements Serializable{
	private long chanceId ;
	private String name ;
	private String cusName ;
	private long cusCompanyId ;
	private long headId ;
	/**
	 * preMoney is text, so any sum or comparison needs parsing by the caller.
	 */
	private String preMoney ;
	private int level ;
	private String foundTime ;
	/**
	 * preDealTime and dealTime are independent strings. Nothing checks that one precedes the other
	 * or that either is set.
	 */
	private String preDealTime ;
	private String description ;
	private int chanceFrom ;
	private int chanceType ;
	private String remark ;
	private long userId ;
	private long companyId;
	private String dealTime ;
	
	public SDChanceEntity() {
		super();
	}

	/**
	 * Several adjacent parameters share a type (name and cusName, cusCompanyId and headId,
	 * chanceFrom and chanceType). Swapped arguments therefore compile silently, so keep the listed
	 * order.
	 */
	public SDChanceEntity(long chanceId, String name, String cusName,
			long cusCompanyId, long headId, String preMoney, int level,
			String foundTime, String preDealTime, String description,
			int chanceFrom, int chanceType, String remark, long userId,
			long companyId, String dealTime) {
		super();
		this.chanceId = chanceId;
		this.name = name;
		this.cusName = cusName;
		this.cusCompanyId = cusCompanyId;
		this.headId = headId;
		this.preMoney = preMoney;
		this.level = level;
		this.foundTime = foundTime;
		this.preDealTime = preDealTime;
		this.description = description;
		this.chanceFrom = chanceFrom;
		this.chanceType = chanceType;
		this.remark = remark;
		this.userId = userId;
		this.companyId = companyId;
		this.dealTime = dealTime;
	}

	public int getChanceFrom() {
		return chanceFrom;
	}
	public long getChanceId() {
		return chanceId;
	}
	public int getChanceType() {
		return chanceType;
	}
	public long getCompanyId() {
		return companyId;
	}
	public long getCusCompanyId() {
		return cusCompanyId;
	}
	public String getCusName() {
		return cusName;
	}
	public String getDealTime() {
		return dealTime;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * This accessor pair is spelled getFoundtime/setFoundtime, so bean-style mapping sees a
	 * property named foundtime rather than the field name foundTime.
	 */
	public String getFoundtime() {
		return foundTime;
	}
	public long getHeadId() {
		return headId;
	}
	public int getLevel() {
		return level;
	}
	public String getName() {
		return name;
	}
	public String getPreDealTime() {
		return preDealTime;
	}
	public String getPreMoney() {
		return preMoney;
	}
	public String getRemark() {
		return remark;
	}
	public long getUserId() {
		return userId;
	}

	public void setChanceFrom(int chanceFrom) {
		this.chanceFrom = chanceFrom;
	}
	public void setChanceId(long chanceId) {
		this.chanceId = chanceId;
	}
	public void setChanceType(int chanceType) {
		this.chanceType = chanceType;
	}
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
	public void setCusCompanyId(long cusCompanyId) {
		this.cusCompanyId = cusCompanyId;
	}
	public void setCusName(String cusName) {
		this.cusName = cusName;
	}
	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setFoundtime(String foundTime) {
		this.foundTime = foundTime;
	}
	public void setHeadId(long headId) {
		this.headId = headId;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPreDealTime(String preDealTime) {
		this.preDealTime = preDealTime;
	}
	public void setPreMoney(String preMoney) {
		this.preMoney = preMoney;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and numbers printed bare, so an unset name
		// appears as name='null'. Example: a new instance begins "SDChanceEntity{chanceId=0,
		// name='null', ...".
		return "SDChanceEntity{" +
				"chanceId=" + chanceId +
				", name='" + name + '\'' +
				", cusName='" + cusName + '\'' +
				", cusCompanyId=" + cusCompanyId +
				", headId=" + headId +
				", preMoney='" + preMoney + '\'' +
				", level=" + level +
				", foundTime='" + foundTime + '\'' +
				", preDealTime='" + preDealTime + '\'' +
				", description='" + description + '\'' +
				", chanceFrom=" + chanceFrom +
				", chanceType=" + chanceType +
				", remark='" + remark + '\'' +
				", userId=" + userId +
				", companyId=" + companyId +
				", dealTime='" + dealTime + '\'' +
				'}';
	}

}
