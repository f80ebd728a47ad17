/*
 * Holds a list of market research entities with a status code and a total count as plain fields;
 * it does no paging and keeps no page number of its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDMarketResearchEntity;

import java.util.List;

/**
 * 功能描述：市场调研列表对象
 */
public class SDMarketResearch {
	private List<SDMarketResearchEntity> data;
	private int status, total;
	
	public List<SDMarketResearchEntity> getData() {
		return data;
	}
	public int getStatus() {
		return status;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<SDMarketResearchEntity> data) {
		this.data = data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
