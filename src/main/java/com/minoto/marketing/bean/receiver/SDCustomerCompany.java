/*
 * Holds a page of customer company entities with status, page number and total as int fields.
 * Status uses getStatus and setStatus while the others use lower-case accessors such as getdata
 * and setpageNumber, so callers must use those exact names.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;

import java.util.List;

/**
 * 客户级联列表
 */
public class SDCustomerCompany {
	private List<SDCustomerCompanyEntity> data;
	private int status, pageNumber, total;

	public int getStatus() {
		return status;
	}
	public List<SDCustomerCompanyEntity> getdata() {
		return data;
	}
	public int getpageNumber() {
		return pageNumber;
	}
	public int gettotal() {
		return total;
	}
	
	
	public void setStatus(int status) {
		this.status = status;
	}
	public void setdata(List<SDCustomerCompanyEntity> data) {
		this.data = data;
	}
	public void setpageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void settotal(int total) {
		this.total = total;
	}
	
	
}
