/*
 * Carries one page of SDFileListEntity items along with a total, a status and the page number,
 * through getters and setters only. Nothing in it is computed.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.List;

public class AllmyInfo {
    private int total;

    private int status;

    /**
     * Stays null until setData is called, so callers cannot assume an empty list here.
     */
    private List<SDFileListEntity> data;

    private int pageNumber;

    public List<SDFileListEntity> getData() {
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

    public void setData(List<SDFileListEntity> data) {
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
