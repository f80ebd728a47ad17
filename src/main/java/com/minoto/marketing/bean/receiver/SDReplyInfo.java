/*
 * Holds one page of reply entities with its page number and total, and is the reply type embedded
 * in the daily, order, market research and purchase detail classes.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDReplyEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表数据返回对象
 */
public class SDReplyInfo implements Serializable {
	private int pageNumber, total;
	/**
	 * data has package-private access, unlike the private int fields, so classes in this package
	 * can read it directly.
	 */
	List<SDReplyEntity> data;
	public List<SDReplyEntity> getData() {
		return data;
	}
	
	public int getPageNumber() {
		return pageNumber;
	}
	public int getTotal() {
		return total;
	}
	
	
	public void setData(List<SDReplyEntity> data) {
		this.data = data;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	/**
	 * Lists pageNumber, total and data in that order, with data printed through the list's own
	 * toString.
	 */
	@Override
	public String toString() {
		return "SDReplyInfo [pageNumber=" + pageNumber + ", total=" + total
				+ ", data=" + data + "]";
	}
		
}
