/*
 * Holds a page number, a count and a list of SDAttendanceEntity records. The list field is named
 * attendances rather than data, and its getter returns null until setAttendances is called.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDAttendanceEntity;

import java.util.List;

public class SDAttendanceInfo {
    private int pageNumber;
    private int count;
    private List<SDAttendanceEntity> attendances;

    public List<SDAttendanceEntity> getAttendances() {
        return attendances;
    }

    public int getCount() {
        return count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setAttendances(List<SDAttendanceEntity> attendances) {
        this.attendances = attendances;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
