/*
 * Holds one page of SDAtToMeInReplyEntity items together with the total record count, the current
 * page number and a status code.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDAtToMeInReplyEntity;

import java.util.List;

/**
 * 最新公告——回复中@我
 */

public class SDAtToMeInReply {

    /**
     * 总记录数
     */
    private int total;

    /**
     * 当前页
     */
    private int pageNumber;

    /**
     * 状态码
     */
    private int status;

    /**
     * 条目
     */
    private List<SDAtToMeInReplyEntity> data;

    /**
     * Every accessor here uses a lowercase name after get or set, such as getdata and
     * setpageNumber. The list stays null until setdata is called.
     */
    public List<SDAtToMeInReplyEntity> getdata() {
        return data;
    }

    public int getpageNumber() {
        return pageNumber;
    }

    public int getstatus() {
        return status;
    }
    public int gettotal() {
        return total;
    }



    public void setdata(List<SDAtToMeInReplyEntity> data) {
        this.data = data;
    }

    public void setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    public void setstatus(int status) {
        this.status = status;
    }
    public void settotal(int total) {
        this.total = total;
    }
}
