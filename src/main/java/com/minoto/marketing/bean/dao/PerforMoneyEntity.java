/*
 * Holds four values with plain accessors: the pfeId, a pfeTime string, and two doubles, money and
 * pfeFinish. No relation between money and pfeFinish is computed or enforced here; each is stored
 * exactly as set.
 */
package com.minoto.marketing.bean.dao;

/**
 * 项目收款标准实体
 */
public class PerforMoneyEntity {
   private long pfeId;
   private String pfeTime;
   private double money;
   private double pfeFinish;

    public double getMoney() {
        return money;
    }

    public double getPfeFinish() {
        return pfeFinish;
    }

    public long getPfeId() {

        return pfeId;
    }

    public String getPfeTime() {
        return pfeTime;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPfeFinish(double pfeFinish) {
        this.pfeFinish = pfeFinish;
    }

    public void setPfeId(long pfeId) {
        this.pfeId = pfeId;
    }

    public void setPfeTime(String pfeTime) {
        this.pfeTime = pfeTime;
    }
}
