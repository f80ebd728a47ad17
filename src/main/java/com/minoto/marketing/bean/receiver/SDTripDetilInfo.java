package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDTripEntity;
import java.io.Serializable;

public class SDTripDetilInfo implements Serializable {
    /**
     * data stays null if the response omits it, so check before use.
     */
    private SDTripEntity data;

    public SDTripEntity getData() {
        return data;
    }
}
