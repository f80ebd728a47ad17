/*
 * CircleEntity plus a long saleId, which reads 0 until set.
 */
package com.minoto.marketing.bean.dao;

public class CircleSaleEntity extends CircleEntity {

    private long saleId;

    public long getSaleId() {
        return saleId;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }
}
