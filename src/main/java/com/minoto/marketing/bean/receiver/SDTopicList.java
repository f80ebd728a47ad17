/*
 * Holds one page of SDTopicEntity records with page number, int status and total, behind plain
 * getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDTopicEntity;

import java.util.List;

public class SDTopicList {

    private int pageNumber;
    private int status;
    /**
     * Declared long, unlike the int totals in the other page holders here, so the count can exceed
     * Integer.MAX_VALUE (2147483647) without overflowing.
     */
    private long total;
    private List<SDTopicEntity> data;

    public int getpageNumber() {
        return pageNumber;
    }

    public void setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getstatus() {
        return status;
    }

    public void setstatus(int status) {
        this.status = status;
    }

    public long gettotal() {
        return total;
    }

    public void settotal(long total) {
        this.total = total;
    }

    public List<SDTopicEntity> getdata() {
        return data;
    }

    public void setdata(List<SDTopicEntity> data) {
        this.data = data;
    }
}
