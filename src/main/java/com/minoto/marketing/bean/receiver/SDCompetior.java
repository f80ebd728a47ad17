/*
 * Holds a total and a list of SDCompetiorEntity items, with lowercase accessor names settotal,
 * gettotal, setdata and getdata.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCompetiorEntity;

import java.util.List;

public class SDCompetior {

    private int total;
    /**
     * Stays null until setdata is called.
     */
    private List<SDCompetiorEntity> data;




    public void settotal(int total) {
        this.total = total;
    }
    public int gettotal() {
        return total;
    }


    public void setdata(List<SDCompetiorEntity> data) {
        this.data = data;
    }
    public List<SDCompetiorEntity> getdata() {
        return data;
    }

}
