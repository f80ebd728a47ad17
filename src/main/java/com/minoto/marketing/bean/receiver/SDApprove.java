/*
 * Holds a total record count and a list of SDApproveEntity items.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDApproveEntity;

import java.util.List;

public class SDApprove {

    /**
     * 总记录数
     */
    private int total;

    /**
     * 审批列表
     */
    private List<SDApproveEntity> data;


    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotal() {
        return total;
    }


    /**
     * The list setter is named setdatalist and the getter getdata, so they do not share one
     * property name.
     */
    public void setdatalist(List<SDApproveEntity> data) {
        this.data = data;
    }
    public List<SDApproveEntity> getdata() {
        return data;
    }


}
