/*
 * Holds one page of leave entities with the page number and total count; the ints read 0 and the
 * list is null until their setters are called.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDLeaveEntity;

import java.util.List;

public class SDLeave {
	private List<SDLeaveEntity> data;
	private int pageNumber, total;
	public List<SDLeaveEntity> getData() {
		return data;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<SDLeaveEntity> data) {
		this.data = data;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
