/*
 * Wraps a single SDClueEntity with an int status. data stays null until setData is called.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDClueEntity;

public class SDClueDetilsInfo {

    private SDClueEntity data;

    private int status;

    public SDClueEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SDClueEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
