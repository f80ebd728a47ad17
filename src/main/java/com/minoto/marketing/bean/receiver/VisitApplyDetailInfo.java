/*
 * Holds one VisitApply record with a total count. Marked @Deprecated, so new uses compile with a
 * deprecation warning.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.VisitApply;

/**
 * 拜访申请详情实体类
 */
@Deprecated
public class VisitApplyDetailInfo {

    private int total;
    private VisitApply data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public VisitApply getData() {
        return data;
    }

    public void setData(VisitApply data) {
        this.data = data;
    }
}
