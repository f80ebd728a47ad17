/*
 * Handles the reply to a single storehouse report request for the list detail screen. Failure
 * shows the given message as a short toast. Success casts the result to the report info wrapper
 * and passes its one entity to the activity's showReport.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWHReportInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class ReportListDetailCallback
        extends CrmDetailRequestCallback {

    final SDCrmStorehouseReportListDetailActivity activity;

    ReportListDetailCallback(SDCrmStorehouseReportListDetailActivity activity, Class response) {
        super(activity, response);
        this.activity = activity;
    }

    @Override
    public void handleFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void handleSuccess(SDResponseInfo responseInfo) {
        SDWHReportInfo info = (SDWHReportInfo) responseInfo.getResult();
        SDWorkHouseReportEntity data = info.getData();
        activity.showReport(data);
    }

}
