/*
 * Carries the result of adding a contract: the created contract entity plus an integer status
 * code, each held in a plain field with a getter and setter.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDContractAddEntity;

/**
 * 功能描述：添加合同返回参数
 */
public class SDContractInfo {

	private SDContractAddEntity data;
	private int status;
	public SDContractAddEntity getData() {
		return data;
	}
	public int getStatus() {
		return status;
	}
	public void setData(SDContractAddEntity data) {
		this.data = data;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
