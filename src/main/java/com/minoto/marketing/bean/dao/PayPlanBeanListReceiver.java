/*
 * Wraps a list of PayPlanBean items with a status code; data stays null until set, and toString
 * prints the status followed by the list's own text, which shows each PayPlanBean through its
 * toString.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class PayPlanBeanListReceiver {
    private int status;

    private List<PayPlanBean> data;

    public List<PayPlanBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<PayPlanBean> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PayPlanBeanListReceiver{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
