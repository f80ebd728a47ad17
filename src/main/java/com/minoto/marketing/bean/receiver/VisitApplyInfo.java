/*
 * Holds one page of VisitApply records with total, page number and int status, and is marked
 * @Deprecated, so new uses compile with a warning.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.VisitApply;

import java.util.List;

/**
 * 拜访申请列表实体类
 */
@Deprecated
public class VisitApplyInfo {

    private int total;
    /**
     * Named pageNum rather than pageNumber as in the other page holders, so its accessors are
     * getPageNum and setPageNum.
     */
    private int pageNum;
    private int status;
    private List<VisitApply> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VisitApply> getData() {
        return data;
    }

    public void setData(List<VisitApply> data) {
        this.data = data;
    }


}
