/*
 * Holds one page of CRM order entities plus total, status and page number, each an int that reads
 * 0 until its setter runs.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCrmOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives the version from the class
 * shape and adding or removing members changes it.
 */
public class SDCrmOrderInfo implements Serializable {
	private List<SDCrmOrderEntity> data;
	private int total, status, pageNumber;
	
	public List<SDCrmOrderEntity> getData() {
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
	public void setData(List<SDCrmOrderEntity> data) {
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
