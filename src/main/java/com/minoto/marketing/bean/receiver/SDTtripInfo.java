/*
 * Holds an int status and a list of SDTripEntity records, with no paging fields, and prints both
 * in toString.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDTripEntity;

import java.util.List;

public class SDTtripInfo {

    private int status;
    /**
     * Stays null until setData is called, and toString then prints data=null.
     */
    private List<SDTripEntity> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SDTripEntity> getData() {
        return data;
    }

    public void setData(List<SDTripEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SDTtripInfo{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
