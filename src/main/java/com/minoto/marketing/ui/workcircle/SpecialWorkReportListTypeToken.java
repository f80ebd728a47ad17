/*
 * Gson TypeToken subclass whose getType yields List<SDWorkReportEntity> for the report search; it
 * just keeps a reference to the menu listener that creates it.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;

import java.util.List;

class SpecialWorkReportListTypeToken extends TypeToken<List<SDWorkReportEntity>> {
    final ApprovalSpecialWorkReportMenuListener listener;
    SpecialWorkReportListTypeToken(ApprovalSpecialWorkReportMenuListener listener){
        this.listener = listener;
    }
}
