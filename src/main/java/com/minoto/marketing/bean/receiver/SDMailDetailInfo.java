/*
 * Holds one SDMail as data together with an int status, both set and read through plain getters
 * and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDMail;

/**
 * 邮件详情
 */
public class SDMailDetailInfo {
	private SDMail data;
	private int status;
	public SDMail getData() {
		return data;
	}
	public int getStatus() {
		return status;
	}
	public void setData(SDMail data) {
		this.data = data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
