package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class CostDetailEntity implements Serializable {
    /**
     * The amount is kept as the text received. It is not parsed or checked as a number.
     */
    private String money;
    private String remark;
    private String goods;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }
}
