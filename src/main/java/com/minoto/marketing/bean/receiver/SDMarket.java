/*
 * Holds a list of SDMarketEntity rows with a status code and total count, read and written through
 * the lower-case accessors getstatus, gettotal, getdata and their matching setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDMarketEntity;

import java.util.List;

public class SDMarket {
	private int status,total;
	private List<SDMarketEntity> data;
	/**
	 * @desc 获取返回状态码
	 */
	public int getstatus(){
		return status;
	}
	/**
	 * @desc 获取总个数
	 */
	public int gettotal(){
		return total;
	}
	/**
	 * @desc 获取商机列表
	 */
	public List<SDMarketEntity> getdata(){
		return data;
	}
	public void setstatus(int status){
		this.status=status;
	}
	public void settotal(int total){
		this.total=total;
	}
	public void setdata(List<SDMarketEntity> data){
		this.data=data;
	}
}
