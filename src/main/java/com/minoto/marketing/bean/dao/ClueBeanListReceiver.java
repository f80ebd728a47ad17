/*
 * Wraps one page of clues: status, page number, total count and the ClueBean list for that page.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class ClueBeanListReceiver {

    private int status;
    private int pageNumber;
    /**
     * Kept apart from data; nothing here checks it against the list's size.
     */
    private int total;
    /**
     * Null until set, not an empty list, so callers should check before iterating.
     */
    private List<ClueBean> data;

    public int getStatus() {
        return status;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public List<ClueBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<ClueBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ClueBeanListReceiver{" +
                "status=" + status +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
