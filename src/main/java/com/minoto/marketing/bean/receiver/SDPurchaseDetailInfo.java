/*
 * Pairs one Purchase record with its reply page and an int status; the reply is a SDReplyInfo
 * carrying its own page number, total and reply list.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.Purchase;

/**
 * 采购订单详情请求对象
 */
public class SDPurchaseDetailInfo {

	private Purchase data;
	private SDReplyInfo reply;
	private int status;
	
	public Purchase getData() {
		return data;
	}
	public SDReplyInfo getReply() {
		return reply;
	}
	public int getStatus() {
		return status;
	}
	public void setData(Purchase data) {
		this.data = data;
	}
	public void setReply(SDReplyInfo reply) {
		this.reply = reply;
	}
	public void setStatus(int status) {
		this.status = status;
	}

}
