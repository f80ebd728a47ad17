/*
 * Holds one page of SDReplyListEntity rows with page number and total, read and written through
 * the lower-case accessors getdata, getpageNumber, gettotal and their setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDReplyListEntity;

import java.util.List;

public class SDReplyList {
	private int pageNumber, total;
	private List<SDReplyListEntity> data;
	
	public List<SDReplyListEntity> getdata() {
		return data;
	}
	public int getpageNumber() {
		return pageNumber;
	}
	public int gettotal() {
		return total;
	}
	public void setdata(List<SDReplyListEntity> data) {
		this.data = data;
	}
	public void setpageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void settotal(int total) {
		this.total = total;
	}
	
	
	
}
