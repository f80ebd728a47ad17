/*
 * Holds one page of SaleApply records with total, page number and an int status, behind plain
 * getters and setters with no logic.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SaleApply;

import java.util.List;

/**
 * 销售申请列表实体类
 */

public class SaleApplyInfo {

    /**
     * Set as received and never checked against data.size(), so it can differ from the number of
     * records on this page.
     */
    private int total;
    private int pageNumber;
    private int status;
    /**
     * Stays null until setData is called.
     */
    private List<SaleApply> data;

    public int getTotal() {
        return total;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getStatus() {
        return status;
    }

    public List<SaleApply> getData() {
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<SaleApply> data) {
        this.data = data;
    }


}
