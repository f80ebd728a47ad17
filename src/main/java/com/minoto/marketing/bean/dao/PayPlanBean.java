/*
 * Holds one payment plan entry: an id plus realTime, qici, proportion, money, remark and
 * condition, all kept as strings exactly as received. Nothing here parses proportion or money. Any
 * arithmetic on them needs the caller to parse the text and to handle blank or non-numeric values.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * 付款计划
 */
public class PayPlanBean implements Serializable{

    private long id;
    private String realTime;
    private String qici;
    private String proportion;
    private String money;
    private String remark;
    private String condition;


    public String getCondition() {
        return condition;
    }

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getProportion() {
        return proportion;
    }

    public String getQici() {
        return qici;
    }

    public String getRealTime() {
        return realTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setQici(String qici) {
        this.qici = qici;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Debug text lists the id and then each string field in declaration order. Strings are wrapped
     * in single quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "PayPlanBean{" +
                "id=" + id +
                ", realTime='" + realTime + '\'' +
                ", qici='" + qici + '\'' +
                ", proportion='" + proportion + '\'' +
                ", money='" + money + '\'' +
                ", remark='" + remark + '\'' +
                ", condition='" + condition + '\'' +
                '}';
    }
}
