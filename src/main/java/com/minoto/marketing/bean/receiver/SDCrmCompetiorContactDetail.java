/*
 * Holds one SDCrmCompetiorInfoEntity as data beside an integer status, reached through the
 * lower-case accessors getdata, setdata, getstatus and setstatus.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;

/**
 * @desc 业务关系人详情类
 */
public class SDCrmCompetiorContactDetail {
	private int status;
	private SDCrmCompetiorInfoEntity data;
	
	public SDCrmCompetiorInfoEntity getdata() {
		return data;
	}
	public int getstatus() {
		return status;
	}
	public void setdata(SDCrmCompetiorInfoEntity data) {
		this.data = data;
	}
	public void setstatus(int status) {
		this.status = status;
	}
	
	
}
