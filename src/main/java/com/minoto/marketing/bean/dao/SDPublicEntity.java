package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * status has a setter but no getter, so it is write-only in code.
 */
public class SDPublicEntity implements Serializable {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
