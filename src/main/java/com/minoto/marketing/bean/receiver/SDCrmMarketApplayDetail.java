package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;
import java.io.Serializable;

/**
 * 市场活动申请详情响应
 */
public class SDCrmMarketApplayDetail implements Serializable {
    /**
     * Other keys such as status and msg are dropped by Gson, since no fields declare them.
     */
    private SDCrmMarketApplayEntity data;

    public SDCrmMarketApplayEntity getData() {
        return data;
    }
}
