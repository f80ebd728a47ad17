/*
 * Wraps a list of MarketActivityBean items with a status code and a total count; total is stored
 * separately from data, so it need not equal data.size(), and data stays null until set.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class MarketActivityBeanListReceiver {
    private int status;
    private int total;

    private List<MarketActivityBean> data;

    public List<MarketActivityBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<MarketActivityBean> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
