/*
 * Extends Purchase with its own applyUserId field behind overriding accessors, plus goodsName and
 * cusName, which have getters but no setters in this class.
 */
package com.minoto.marketing.bean.dao;

public class SDPurchaseDetailEntity extends Purchase{
    private long applyUserId;

    @Override
    public long getApplyUserId() {
        return applyUserId;
    }

    @Override
    public void setApplyUserId(long applyUserId) {
        this.applyUserId = applyUserId;
    }

    private String goodsName;
    private String cusName;

    public String getGoodsName() {
        return goodsName;
    }

    public String getCusName() {
        return cusName;
    }
}
