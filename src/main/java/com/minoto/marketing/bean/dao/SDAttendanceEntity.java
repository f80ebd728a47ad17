package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * 考勤记录
 */
public class SDAttendanceEntity extends BaseUserName {
    /**
     * Apart from location, these fields can be set but not read here. userid is a String, while
     * attendId and companyid are int.
     */
    private int attendId;
    private int companyid;
    private String fromwhere;
    private String location;
    private List<String> sendRanges;
    private String time;
    private String userid;
    private String userName;

    public void setAttendId(int attendId) {
        this.attendId = attendId;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setFromwhere(String fromwhere) {
        this.fromwhere = fromwhere;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSendRanges(List<String> sendRanges) {
        this.sendRanges = sendRanges;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
