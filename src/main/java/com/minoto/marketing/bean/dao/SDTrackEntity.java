package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.Date;

/**
 * 外出轨迹点
 */
public class SDTrackEntity implements Serializable {
    /**
     * The longitude comes first and the latitude second, for example "120.5,30.2". Split on the
     * comma.
     */
    private String position; // 经度,纬度
    private String address;
    private Date createTime;

    public String getPosition() {
        return position;
    }

    public String getAddress() {
        return address;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
