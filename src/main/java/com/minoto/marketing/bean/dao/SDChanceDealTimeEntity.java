/*
 * Wraps a status code and a list of SDChanceDealTimeInfo items, storing and returning the same
 * list reference without checks.
 */
package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDChanceDealTimeInfo;

import java.util.List;

public class SDChanceDealTimeEntity {
	private List<SDChanceDealTimeInfo> data ;
	private int status ;
	public List<SDChanceDealTimeInfo> getData(){return data; }
	public void setData(List<SDChanceDealTimeInfo> dates){ data = dates; }
	public int getStatus(){return status; }
	public void setStatus(int states){ status = states; }
}
