/*
 * Bundles one daily report entity with its reply page and a list of At entries, each held in a
 * plain field with a getter and setter.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity.At;

import java.util.List;

/**
 * 日报详情请求对象
 */
public class SDDailyDetailInfo {
	private SDDailyEntity data;
	private SDReplyInfo reply;
	private List<At> at;
	
	public List<At> getAt() {
		return at;
	}
	public SDDailyEntity getData() {
		return data;
	}
	public SDReplyInfo getReply() {
		return reply;
	}
	public void setAt(List<At> at) {
		this.at = at;
	}
	public void setData(SDDailyEntity data) {
		this.data = data;
	}
	public void setReply(SDReplyInfo reply) {
		this.reply = reply;
	}
	
	/**
	 * Prints only data and reply through their own toString results, so the at list does not
	 * appear and a null field shows as null.
	 */
	@Override
	public String toString() {
		return "SDDailyDetailInfo [data=" + data + ", reply=" + reply + "]";
	}
	

}
