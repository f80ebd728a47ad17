/*
 * Holds one page of SDWorkReportEntity records with page number and total. It has no status field
 * and no logic.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDWorkReportEntity;

import java.util.List;

public class SDWorkReport {

    private int pageNumber;
    private int total;
    /**
     * Stays null until setData is called.
     */
    private List<SDWorkReportEntity> data;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SDWorkReportEntity> getData() {
        return data;
    }

    public void setData(List<SDWorkReportEntity> data) {
        this.data = data;
    }


}
