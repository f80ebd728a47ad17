/*
 * Subclasses Gson's TypeToken so getType() returns the generic type List of
 * SDWorkHouseReportEntity despite erasure.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;

import java.util.List;

class ReportListTypeToken
        extends TypeToken<List<SDWorkHouseReportEntity>> {

    final ReportListClickListener listener;

    ReportListTypeToken(ReportListClickListener listener) {
        this.listener = listener;
    }

}
