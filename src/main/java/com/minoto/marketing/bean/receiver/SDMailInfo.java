/*
 * Holds one page of SDMail entries with total, status and page number, each a plain int field that
 * reads 0 until its setter runs; the class stores values only and computes nothing.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDMail;

import java.util.List;

/**
 * 邮件列表
 */
public class SDMailInfo {
	private List<SDMail> data;
	private int total, status, pageNumber;
	public List<SDMail> getData() {
		return data;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public int getStatus() {
		return status;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<SDMail> data) {
		this.data = data;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	

}
