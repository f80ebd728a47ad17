/*
 * Wraps one page of contracts: status, total count, page number and the ContractBean list for that
 * page.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class ContractBeanListReceiver {

    private int status;
    /**
     * Stored as received; nothing here compares it with data.size().
     */
    private int total;
    private int pageNumber;
    /**
     * Null until set, not an empty list, so callers should check before iterating.
     */
    private List<ContractBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<ContractBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setData(List<ContractBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints each ContractBean through its own toString, so a full page gives a long string.
        return "ContractBeanListReceiver{" +
                "status=" + status +
                ", total=" + total +
                ", pageNumber=" + pageNumber +
                ", data=" + data +
                '}';
    }
}
