/*
 * Holds a list of product line entities and an int status, reached only through the lower-case
 * accessors getdata, setdata, getstatus and setstatus.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDProductLineEntity;

import java.util.List;

/**
 * 功能描述：产品线列表
 */
public class SDProductLine {
	private List<SDProductLineEntity> data;
	private int status;
	public List<SDProductLineEntity> getdata() {
		return data;
	}
	public int getstatus() {
		return status;
	}
	public void setdata(List<SDProductLineEntity> data) {
		this.data = data;
	}
	public void setstatus(int status) {
		this.status = status;
	}
}
