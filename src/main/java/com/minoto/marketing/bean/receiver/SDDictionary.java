/*
 * Holds a page of dictionary entities with status, total and page number as ints. Status goes
 * through lower-case getstatus and setstatus while the others use camel-case names such as
 * getPageNumber, so callers must match these spellings.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDDictionaryEntity;

import java.util.List;

public class SDDictionary {
	private List<SDDictionaryEntity> data;
	private int status, total,pageNumber;
	public List<SDDictionaryEntity> getData() {
		return data;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public int getTotal() {
		return total;
	}
	public int getstatus() {
		return status;
	}
	public void setData(List<SDDictionaryEntity> data) {
		this.data = data;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setstatus(int status) {
		this.status = status;
	}
}
