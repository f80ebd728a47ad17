/*
 * Holds one customer company entity as data with an int status, read through getStatus and the
 * lower-case getdata and written through setStatus and setdata.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;

/**
 * 客户详情
 */
public class SDCustomerDetail {
	private int status;
	private SDCustomerCompanyEntity data;
	
	public int getStatus() {
		return status;
	}
	public SDCustomerCompanyEntity getdata() {
		return data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setdata(SDCustomerCompanyEntity data) {
		this.data = data;
	}
	
	
}
