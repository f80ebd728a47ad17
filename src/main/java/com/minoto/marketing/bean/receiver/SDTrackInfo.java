/*
 * Holds one page of SDTrackEntity records with page number, total and an int status, through
 * conventionally named getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDTrackEntity;

import java.util.List;

public class SDTrackInfo {

    private int pageNumber;
    /**
     * Both int fields default to 0, so an unset total or status reads as 0 rather than as missing.
     */
    private int total;
    private int status;
    private List<SDTrackEntity> data;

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

    public List<SDTrackEntity> getData() {
        return data;
    }

    public void setData(List<SDTrackEntity> data) {
        this.data = data;
    }
}
