/*
 * Holds a list of product entities with an int status code and total count, stored in plain fields
 * and exposed through matching getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDProductEntity;

import java.util.List;

/**
 * 功能描述：产品列表
 */
public class SDProduct {
	private List<SDProductEntity> data;
	private int status, total;
	public List<SDProductEntity> getData() {
		return data;
	}
	public int getStatus() {
		return status;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<SDProductEntity> data) {
		this.data = data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
