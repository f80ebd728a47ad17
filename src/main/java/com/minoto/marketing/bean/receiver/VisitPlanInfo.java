/*
 * Holds one page of VisitPlan records with page number, total and int status, behind plain getters
 * and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.VisitPlan;

import java.util.List;

/**
 * 客情计划实体类
 */

public class VisitPlanInfo {

    private int pageNumber;
    private int total;
    private int status;
    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<VisitPlan> data;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VisitPlan> getData() {
        return data;
    }

    public void setData(List<VisitPlan> data) {
        this.data = data;
    }
}
