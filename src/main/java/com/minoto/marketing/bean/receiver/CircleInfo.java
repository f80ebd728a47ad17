package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.CircleEntity;
import java.util.List;

/**
 * 圈子列表响应
 */
public class CircleInfo<T extends CircleEntity> {
    private List<T> data;
    /**
     * total is stored as sent and never compared with data.size().
     */
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
