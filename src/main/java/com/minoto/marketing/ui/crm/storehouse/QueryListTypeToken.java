/*
 * Subclasses Gson's TypeToken so that getType() on an instance returns the full generic type List
 * of SDWorkHouseReportEntity, which erasure would otherwise hide.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;

import java.util.List;

class QueryListTypeToken
        extends TypeToken<List<SDWorkHouseReportEntity>> {

    final QueryListClickListener listClickListener;

    QueryListTypeToken(QueryListClickListener listClickListener) {
        this.listClickListener = listClickListener;
    }

}
