/*
 * Bundles one order entity with its reply page and a list of At entries, each in a plain field
 * with a getter and setter.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity.At;

import java.util.List;

/**
 * 订单详情请求对象
 */
public class SDOrderDetailInfo {
	private SDOrderEntity data;
	private SDReplyInfo reply;
	private List<At> at;
	
	public List<At> getAt() {
		return at;
	}
	public SDOrderEntity getData() {
		return data;
	}
	public SDReplyInfo getReply() {
		return reply;
	}
	public void setAt(List<At> at) {
		this.at = at;
	}
	public void setData(SDOrderEntity data) {
		this.data = data;
	}
	public void setReply(SDReplyInfo reply) {
		this.reply = reply;
	}
	
	/**
	 * The string shows data and reply only, using their own toString results; at is not printed.
	 */
	@Override
	public String toString() {
		return "SDOrderDetailInfo [data=" + data + ", reply=" + reply + "]";
	}
	

}
