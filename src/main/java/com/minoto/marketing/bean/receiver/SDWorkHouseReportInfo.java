/*
 * Holds one page of SDWorkHouseReportEntity records with page number, total and an int status,
 * behind plain getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;

import java.util.List;

public class SDWorkHouseReportInfo {

    private int pageNumber;
    private int total;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int status;
    /**
     * Stays null until setData is called.
     */
    private List<SDWorkHouseReportEntity> data;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SDWorkHouseReportEntity> getData() {
        return data;
    }

    public void setData(List<SDWorkHouseReportEntity> data) {
        this.data = data;
    }

}
