/*
 * Pairs an int status with one SDVersionEntity. Both are plain properties, and data stays null
 * until it is set.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDVersionEntity;

/**
 * 获取版本号返回实体类
 */

public class SDVersionInfo {

    private int status;
    private SDVersionEntity data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SDVersionEntity getData() {
        return data;
    }

    public void setData(SDVersionEntity data) {
        this.data = data;
    }


}
