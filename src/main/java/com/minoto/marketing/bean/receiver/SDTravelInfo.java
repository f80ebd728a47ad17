/*
 * Holds one page of SDTravelEntity records with page number and total, plus a toString that prints
 * all three fields.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDTravelEntity;

import java.util.List;

public class SDTravelInfo {

    private int pageNumber;
    private int total;
    /**
     * Stays null until setData is called, and toString then shows data=null.
     */
    private List<SDTravelEntity> data;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SDTravelEntity> getData() {
        return data;
    }

    public void setData(List<SDTravelEntity> data) {
        this.data = data;
    }

    /**
     * For example, page 2, total 15 and an empty ArrayList give SDTravelInfo [pageNumber=2,
     * total=15, data=[]].
     */
    @Override
    public String toString() {
        return "SDTravelInfo [pageNumber=" + pageNumber + ", total=" + total + ", data=" + data + "]";
    }
}
