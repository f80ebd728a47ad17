/*
 * Holds one page of SDBackPlan items together with the total record count, the current page number
 * and a status code, through plain getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDBackPlan;

import java.util.List;

public class SDBackInfo {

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
    private int status;

    /**
     * 退回详细的列表
     */
    private List<SDBackPlan> data;

    /**
     * Returns the stored reference, or null before setData. total is kept apart from this list's
     * size.
     */
    public List<SDBackPlan> getData() {
        return data;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<SDBackPlan> data) {
        this.data = data;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
