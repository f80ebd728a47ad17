/*
 * Holds one page of customer contact entities with status, total and page number. The accessors
 * mix casing, getData, getStatus and getTotal beside getpageNumber and setpageNumber, so calling
 * code has to use these exact spellings.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;

import java.util.List;

/**
 * 功能描述：客户联系人列表
 */
public class SDCustomerContacts {

	private List<SDCustomerContactsEntity> data;
	private int status, total,pageNumber;
	public List<SDCustomerContactsEntity> getData() {
		return data;
	}
	public int getStatus() {
		return status;
	}
	public int getTotal() {
		return total;
	}
	

	public int getpageNumber() {
		return pageNumber;
	}
	public void setData(List<SDCustomerContactsEntity> data) {
		this.data = data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	public void setpageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

}
