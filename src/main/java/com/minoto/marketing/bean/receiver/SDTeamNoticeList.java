/*
 * Holds one page of SDTeamNoticeEntity records with page number, total and a text status code, all
 * as plain fields behind accessors.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;

import java.util.List;

public class SDTeamNoticeList {

    /**
     * A String status, so a value that was never set stays null instead of defaulting to 0 as an
     * int field would.
     */
    private String status;
    private int pageNumber;
    private int total;
    /**
     * Stays null until setdata is called.
     */
    private List<SDTeamNoticeEntity> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getpageNumber() {
        return pageNumber;
    }

    public void setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int gettotal() {
        return total;
    }

    public void settotal(int total) {
        this.total = total;
    }

    public List<SDTeamNoticeEntity> getdata() {
        return data;
    }

    public void setdata(List<SDTeamNoticeEntity> data) {
        this.data = data;
    }
}
