/*
 * Holds one page of order entities with page number, total and status as ints that read 0 until
 * set.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDOrderEntity;

import java.util.List;

/**
 * 功能描述：订单列表
 */
public class SDOrderInfo {

	private List<SDOrderEntity> data;
	private int pageNumber, total, status;
	public List<SDOrderEntity> getData() {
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
	public void setData(List<SDOrderEntity> data) {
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
	

    // 个人主页分页列表
    private List<SDOrderEntity> list;

    /**
     * getList returns the separate list field, not data; the two hold the same entity type but are
     * distinct fields.
     */
    public List<SDOrderEntity> getList() {
        return list;
    }
}
