/*
 * Holds one page of SDReplyToMyWorkEntity records with its page number, total count and int status
 * code. The fields are plain properties behind getters and setters, and the class has no logic of
 * its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDReplyToMyWorkEntity;

import java.util.List;

public class SDReplyToMyWork {

    private int pageNumber;
    private int total;
    private int status;
    /**
     * Stays null until setdata is called, because nothing here creates an empty list, so callers
     * must check for null before iterating.
     */
    private List<SDReplyToMyWorkEntity> data;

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

    public int getststus() {
        return status;
    }

    public void setstatus(int status) {
        this.status = status;
    }

    public List<SDReplyToMyWorkEntity> getdata() {
        return data;
    }

    public void setdata(List<SDReplyToMyWorkEntity> data) {
        this.data = data;
    }


}
