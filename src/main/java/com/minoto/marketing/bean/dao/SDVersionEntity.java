package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * No setters: fields are filled only by reflective JSON parsing, so each field name must match its
 * response key.
 */
public class SDVersionEntity implements Serializable {
    private String versionName;
    private String description;
    private int minCode;
    private String urlLink;
    private int versionCode;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public int getMinCode() {
        return minCode;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
