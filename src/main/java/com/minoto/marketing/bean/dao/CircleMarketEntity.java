/*
 * CircleEntity plus a long marketId, which reads 0 until set.
 */
package com.minoto.marketing.bean.dao;

public class CircleMarketEntity extends CircleEntity {

    private long marketId;

    public long getMarketId() {
        return marketId;
    }

    public void setMarketId(long marketId) {
        this.marketId = marketId;
    }
}
