/*
 * CircleEntity plus a long psId, which reads 0 until set.
 */
package com.minoto.marketing.bean.dao;

public class CirclePurchaseEntity extends CircleEntity {

    private long psId;

    public long getPsId() {
        return psId;
    }

    public void setPsId(long psId) {
        this.psId = psId;
    }
}
