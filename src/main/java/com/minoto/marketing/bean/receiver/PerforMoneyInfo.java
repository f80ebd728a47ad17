/*
 * Holds one page of PerforMoneyEntity items with paging data, a status and two double totals, all
 * through plain accessors. Nothing is summed or checked in this class.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.PerforMoneyEntity;

import java.util.List;

/**
 * 绩效管理——结算绩效信息
 */

public class PerforMoneyInfo {

    /**
     * 总记录数
     */
    private int total;

    /**
     * 当前页
     */
    private int pageNumber;

    /**
     * 状态码
     */
    private String status;

    /**
     * 单个绩效信息
     */
    private List<PerforMoneyEntity> data;

    /**
     * totalMoney and totalPfeFinish are set from outside and are not added up from data here. As
     * binary doubles they can show rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double totalMoney;
    private double totalPfeFinish;

    public List<PerforMoneyEntity> getData() {
        return data;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getTotalPfeFinish() {
        return totalPfeFinish;
    }

    public void setData(List<PerforMoneyEntity> data) {
        this.data = data;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * status is a String in this class, while the other page wrappers here use int, so callers
     * must compare it as text.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalPfeFinish(double totalPfeFinish) {
        this.totalPfeFinish = totalPfeFinish;
    }
}
