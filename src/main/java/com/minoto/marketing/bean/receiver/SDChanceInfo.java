/*
 * Wraps a single SDChanceEntity with an int status. data stays null until setData is called.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDChanceEntity;

public class SDChanceInfo {

    private SDChanceEntity data;

    private int status;

    public SDChanceEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SDChanceEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
