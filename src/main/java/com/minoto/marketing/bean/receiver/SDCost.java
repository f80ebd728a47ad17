/*
 * Holds one page of purchase cost entities with the page number and the total count; the class
 * only stores these values and does no paging itself.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCostEntity;

import java.util.List;

/**
 * 功能描述：采购费用列表
 */
public class SDCost {
	private List<SDCostEntity> data;
	private int pageNumber, total;
	public List<SDCostEntity> getData() {
		return data;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<SDCostEntity> data) {
		this.data = data;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	

}
