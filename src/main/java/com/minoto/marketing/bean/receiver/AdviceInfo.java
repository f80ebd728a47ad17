/*
 * Wraps one page of AdviceEntity items together with a status, a message, the page number and a
 * total count, each held behind a plain getter and setter. toString prints all five fields, and
 * data is rendered through the list's own toString.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.AdviceEntity;

import java.util.List;

public class AdviceInfo {
    private int status;
    private String msg;
    private int pageNumber;
    /**
     * total is stored as given and is not derived from data, so it need not equal the size of the
     * list on this page.
     */
    private int total;
    // 单个意见箱信息
    private List<AdviceEntity> data;

    /**
     * Returns the stored list reference, or null if setData was never called.
     */
    public List<AdviceEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public void setData(List<AdviceEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    @Override
    public String toString() {
        return "AdviceInfo{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
