package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDContractEntity;

import java.util.List;

/**
 * 展示合同界面实体
 */
public class SDContract{

	/**
	 * Until the setters run, status and total are 0 and data is null.
	 */
	private int status;
	private int total;
	private List<SDContractEntity> data;
	/**
	 * Accessors use all-lowercase names such as getdata and setstatus.
	 */
	public List<SDContractEntity> getdata() {return data;}
	public int getstatus() {return status;}
	public int gettotal() {return total;}

	public void setdata(List<SDContractEntity> data) {this.data = data;}
	public void setstatus(int status) {this.status = status;}
	public void settotal(int total) {this.total = total;}



}
