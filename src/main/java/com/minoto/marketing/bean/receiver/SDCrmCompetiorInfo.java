/*
 * Holds a list of SDCrmCompetiorInfoEntity rows and a total count, exposed through the lower-case
 * accessors getdata, setdata, gettotal and settotal, with no paging logic of its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;

import java.util.List;

public class SDCrmCompetiorInfo {
	private int total;
	private List<SDCrmCompetiorInfoEntity>  data;
	
	
	public List<SDCrmCompetiorInfoEntity> getdata() {
		return data;
	}
	public int gettotal() {
		return total;
	}
	
	public void setdata(List<SDCrmCompetiorInfoEntity>  data) {
		this.data = data;
	}
	public void settotal(int total) {
		this.total = total;
	}
}
