/*
 * Pairs an int total with a single SDCompetiorEntity rather than a list. The accessors use the
 * lowercase names settotal, gettotal, setdata and getdata.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCompetiorEntity;

public class SDCompetiorDetail {

    private int total;
    private SDCompetiorEntity data;


    public void settotal(int total) {
        this.total = total;
    }
    public int gettotal() {
        return total;
    }


    public void setdata(SDCompetiorEntity data) {
        this.data = data;
    }
    public SDCompetiorEntity getdata() {
        return data;
    }
}
