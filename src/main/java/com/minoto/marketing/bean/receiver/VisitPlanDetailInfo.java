/*
 * Holds one VisitPlan together with a list of Record entries and an int status, all as plain
 * properties.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.bean.dao.VisitPlan;

import java.util.List;

public class VisitPlanDetailInfo {

    private VisitPlan data; //拜访计划
    /**
     * Stays null until setRecord is called, and nothing here ties its entries to the plan held in
     * data.
     */
    private List<Record> record; //相应的拜访记录
    private int status;

    public VisitPlan getData() {
        return data;
    }

    public void setData(VisitPlan data) {
        this.data = data;
    }

    public List<Record> getRecord() {
        return record;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
