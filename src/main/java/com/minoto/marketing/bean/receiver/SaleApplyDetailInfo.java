/*
 * Pairs one SaleApply record with an int status code, through plain getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SaleApply;

public class SaleApplyDetailInfo {

    private SaleApply data;
    private int status;

    public SaleApply getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SaleApply data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
