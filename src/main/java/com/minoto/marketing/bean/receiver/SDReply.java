/*
 * Holds a reply list with status and total. The list field is named data but its accessors are
 * getreplyList and setreplyList, so callers reach it only by those names.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDReplyEntity;

import java.util.List;

public class SDReply {
	private int status,total;
	private List<SDReplyEntity> data;
	/**
	 * @description 获取回复列表
	 */
	public List<SDReplyEntity> getreplyList(){
		return data;
	}
	/**
	 * @description 获取状态码
	 */
	
	public int getstatus(){
		return status;
	}
	/**
	 * @description 获取回复数
	 */
	public int gettotal(){
		return total;
	}
	public void setstatus(int status){
		this.status=status;
	}
	public void setreplyList(List<SDReplyEntity> data){
		this.data=data;
	}
	public void settotal(int total){
		this.total=total;
	}
}
