/*
 * Holds one page of Purchase items together with the total record count, the current page number
 * and an int status code, through plain accessors with no checks.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.Purchase;

import java.util.List;

public class PurchaseInfo {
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
     * 单个采购信息
     */
    private List<Purchase> data;

    /**
     * Returns the stored reference, or null before setData, and does not copy the list.
     */
    public List<Purchase> getData() {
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

    public void setData(List<Purchase> data) {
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
