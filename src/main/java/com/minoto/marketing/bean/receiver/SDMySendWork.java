/*
 * Groups several kinds of work items into one result: leave, orders, purchase costs, daily
 * reports, shares, two work-report lists and travel entries, plus one int total. Each list is a
 * separate field with its own accessors, and total is set on its own rather than counted from the
 * list sizes.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;

import java.util.List;

/**
 * 功能描述：我下属审批的工作
 */
public class SDMySendWork {

	private List<SDLeaveEntity> holidays;
	private List<SDOrderEntity> orders;
	private List<SDCostEntity> purchases;
	private List<SDDailyEntity> reports;
	private int total;
	private List<SDShareEntity> shares;
	/**
	 * workRepotSpecials and workRepots share the SDWorkReportEntity type but are separate lists
	 * with separate accessors.
	 */
	private List<SDWorkReportEntity> workRepotSpecials;
	private List<SDWorkReportEntity> workRepots;
	private List<SDTravelEntity> travelTables;
	public int getTotal() {
		return total;
	}
	public List<SDLeaveEntity> getholidays() {
		return holidays;
	}
	
	public List<SDOrderEntity> getorders() {
		return orders;
	}
	
	public List<SDCostEntity> getpurchases() {
		return purchases;
	}
	public List<SDDailyEntity>  getreports() {
		return reports;
	}
	
	public List<SDShareEntity> getshares() {
		return shares;
	}
	public List<SDTravelEntity> gettravelTables() {
		return travelTables;
	}
	public List<SDWorkReportEntity> getworkRepotSpecials() {
		return workRepotSpecials;
	}
	public List<SDWorkReportEntity> getworkRepots() {
		return workRepots;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setholidays(List<SDLeaveEntity> holidays) {
		this.holidays = holidays;
	}	
	
	/**
	 * setlist writes the reports field, so a daily report list stored here comes back from
	 * getreports; this class has no getlist.
	 */
	public void setlist(List<SDDailyEntity> reports) {
		this.reports = reports;
	}
	public void setorders(List<SDOrderEntity> orders) {
		this.orders = orders;
	}
	public void setpurchases(List<SDCostEntity> purchases) {
		this.purchases = purchases;
	}	
	/**
	 * setshareslist writes the shares field, which is read back through getshares.
	 */
	public void setshareslist(List<SDShareEntity> shares) {
		this.shares = shares;
	}
	public void settravelTables(List<SDTravelEntity> travelTables) {
		this.travelTables = travelTables;
	}
	public void setworkRepotSpecials(List<SDWorkReportEntity> workRepotSpecials) {
		this.workRepotSpecials = workRepotSpecials;
	}
	public void setworkRepots(List<SDWorkReportEntity> workRepots) {
		this.workRepots = workRepots;
	}

}
