/*
 * Wraps a single Performance object with an int status. data stays null until setData is called.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.Performance;

public class PerformanceDetailInfo {
    private int status;
    private Performance data;

    public Performance getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Performance data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
