/*
 * Wraps a list of contract record entities together with an integer status code; both are plain
 * fields read and written only through their getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDContractRecordEntity;

import java.util.List;

public class SDContractRecordInfo {
	private List<SDContractRecordEntity> data;
	private int status;

	public List<SDContractRecordEntity> getData() {
		return data;
	}
	public int getStatus() {
		return status;
	}
	
	public void setData(List<SDContractRecordEntity> data) {
		this.data = data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
