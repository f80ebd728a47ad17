package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * Each item keeps a final link to the announcement it was made for, set once in the constructor.
 */
public class SDAnnouncementEntity$dpnames implements Serializable {

    final SDAnnouncementEntity entity;
    private String dpName;

    /**
     * The owning announcement may be passed as null; nothing here checks it.
     */
    public SDAnnouncementEntity$dpnames(SDAnnouncementEntity entity) {
        this.entity=entity;
    }

    public void setdpname(String dpName) {
        this.dpName = dpName;
    }

    public String getdpname() {
        return dpName;
    }
}
