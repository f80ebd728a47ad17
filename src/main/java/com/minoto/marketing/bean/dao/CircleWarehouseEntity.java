package com.minoto.marketing.bean.dao;

/**
 * 与仓库记录关联的圈子动态
 */
public class CircleWarehouseEntity extends CircleEntity {
    /**
     * Defaults to 0 when the value is never filled in.
     */
    private long storeId;

    public long getStoreId() {
        return storeId;
    }
}
