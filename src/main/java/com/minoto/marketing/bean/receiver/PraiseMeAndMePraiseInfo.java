/*
 * Holds one page of PraiseMeAndMePraiseEntity items along with the total record count, the current
 * page number and a status code. Each field sits behind a plain getter and setter.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.PraiseMeAndMePraiseEntity;

import java.util.List;

public class PraiseMeAndMePraiseInfo {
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
     * 单个赞信息
     */
    private List<PraiseMeAndMePraiseEntity> data;

    /**
     * Returns the stored list reference, or null before setData. The page size is not checked
     * against total.
     */
    public List<PraiseMeAndMePraiseEntity> getData() {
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

    public void setData(List<PraiseMeAndMePraiseEntity> data) {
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
