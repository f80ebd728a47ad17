/*
 * Pairs one market research entity with its reply page, a status code and a total count. The reply
 * is a SDReplyInfo, which carries its own page number, total and reply list, apart from this
 * class's total.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDMarketResearchEntity;

/**
 * 功能描述：市场调研详情
 */
public class SDMarketResearchDetail {
	private SDMarketResearchEntity data;
	private int status, total;
	private SDReplyInfo reply;
	public SDMarketResearchEntity getData() {
		return data;
	}
	
	public SDReplyInfo getReply() {
		return reply;
	}

	public int getStatus() {
		return status;
	}
	public int getTotal() {
		return total;
	}
	public void setData(SDMarketResearchEntity data) {
		this.data = data;
	}
	
	public void setReply(SDReplyInfo reply) {
		this.reply = reply;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
