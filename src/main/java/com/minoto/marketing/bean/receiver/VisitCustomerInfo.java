/*
 * Holds one page of VisitEntity records with page number, total, an int status and a text message.
 * Marked @Deprecated, so new uses compile with a warning, and all fields are plain properties.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.VisitEntity;

import java.util.List;

@Deprecated
public class VisitCustomerInfo {

    /**
     * The only String field in this class, so it stays null when never set, while the int fields
     * default to 0.
     */
    private String msg;
    private int pageNumber;
    private int total;
    private int status;
    /**
     * Stays null until setData is called.
     */
    private List<VisitEntity> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public List<VisitEntity> getData() {
        return data;
    }

    public void setData(List<VisitEntity> data) {
        this.data = data;
    }
}
