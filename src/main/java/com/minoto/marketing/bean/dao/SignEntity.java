package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * Mutable record; time and location are kept as text, and no setter checks its value, so null and
 * empty pass through.
 */
public class SignEntity implements Serializable {
    private int level;
    private String time;
    private String location;
    /**
     * userid and companyid are lower-case longs, so their JSON keys are userid and companyid.
     */
    private long userid;
    private long companyid;
    private String remark;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
