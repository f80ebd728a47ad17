/*
 * Plain serializable holder for one leave entry: an end time, a start time, an hour value and a
 * reason, all kept as unparsed strings with no checks, so callers must parse and validate them.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class LeaveList implements Serializable{

	private String etime;
	private String hour;
	private String reason;
	private String stime;
	public String getEtime() {
		return etime;
	}
	public String getHour() {
		return hour;
	}
	public String getReason() {
		return reason;
	}
	public String getStime() {
		return stime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public void setHour(String hour) {
		this.hour = hour;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setStime(String stime) {
		this.stime = stime;
	}
	
}
