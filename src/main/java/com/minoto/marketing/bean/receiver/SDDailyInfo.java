/*
 * Holds one page of daily report entities with its page number and total count; both ints read 0
 * and data stays null until a setter runs.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDDailyEntity;

import java.util.List;

/**
 * 日报列表
 */
public class SDDailyInfo {
	/**
	 * data and the later list field hold the same entity type but are separate fields; getData
	 * returns only data, never list.
	 */
	private List<SDDailyEntity> data;
	private int pageNumber, total;
	public List<SDDailyEntity> getData() {
		return data;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<SDDailyEntity> data) {
		this.data = data;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	

    // 个人主页分页列表
    private List<SDDailyEntity> list;

    public List<SDDailyEntity> getList() {
        return list;
    }
}
