/*
 * Holds a list of SDCrmMarketApplayEntity rows and an integer total, stored as plain fields and
 * read or replaced only through the getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;

import java.util.List;

public class SDCrmMarketApplay {
	private List<SDCrmMarketApplayEntity> data;
	private int total;

	public List<SDCrmMarketApplayEntity> getData() {
		return data;
	}
	public int getTotal() {
		return total;
	}
	
	public void setData(List<SDCrmMarketApplayEntity> data) {
		this.data = data;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
