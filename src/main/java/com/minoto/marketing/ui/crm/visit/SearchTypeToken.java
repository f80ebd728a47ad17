/*
 * Gson type token capturing List<VisitPlan>. VisitPlanMenuListener passes its getType() to
 * SearchUtils as the result list type.
 */
package com.minoto.marketing.ui.crm.visit;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.VisitPlan;

import java.util.List;

class SearchTypeToken extends TypeToken<List<VisitPlan>> {

    private final VisitPlanMenuListener listener;

    SearchTypeToken(VisitPlanMenuListener listener) {
        this.listener = listener;
    }
}
