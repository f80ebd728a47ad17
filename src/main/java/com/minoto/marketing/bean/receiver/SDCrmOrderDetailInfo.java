package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import java.io.Serializable;

public class SDCrmOrderDetailInfo implements Serializable {
    /**
     * Only data is read; keys without a matching field are dropped during parsing.
     */
    private SDCrmOrderEntity data;

    public SDCrmOrderEntity getData() {
        return data;
    }
}
