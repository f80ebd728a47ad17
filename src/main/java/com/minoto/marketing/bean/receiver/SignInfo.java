/*
 * Holds one page of SignEntity attendance records with an int status, a message, a page number and
 * a count, and prints all of them in toString.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SignEntity;

import java.util.List;

public class SignInfo {

    private int status;
    private String msg;
    private int pageNumber;
    /**
     * Carries the count under the name count rather than total, so it is read through getCount.
     */
    private int count;
    /**
     * Named attendances rather than data, so the records are read through getAttendances, and the
     * list stays null until set.
     */
    private List<SignEntity> attendances;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SignEntity> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<SignEntity> attendances) {
        this.attendances = attendances;
    }

    /**
     * Wraps msg in single quotes and prints attendances before the paging fields. A null msg
     * prints as msg='null', and each SignEntity prints through its own toString.
     */
    @Override
    public String toString() {
        return "SignInfo{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", attendances=" + attendances +
                ", pageNumber=" + pageNumber +
                ", count=" + count +
                '}';
    }
}
