/*
 * Handles loading a customer's details for editing. On success with status 200, it stores the
 * company on the activity, resolves display names for its status and rank from the activity's
 * dictionary lists, and refreshes the view. On failure it shows the server message and hides both
 * the form container and the loading view.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.util.ViewUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import org.apache.http.HttpStatus;

class CustomerEditLoadCallback extends BaseHttpCallback {
    final SDCustomerAddActivity activity;

    CustomerEditLoadCallback(SDCustomerAddActivity activity, Class dtoType) {
        super(dtoType);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtil.showShort(s);
        ViewUtil.setVisible(activity.containerLayout, false);
        ViewUtil.hide(activity.loadingView);
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDCustomerDetail cwrappaerl = (SDCustomerDetail) responseInfo.result;
        if(cwrappaerl.getStatus() == HttpStatus.SC_OK) {
            activity.companyEntity = cwrappaerl.getdata();
            // A 200 reply with no company data stops here and leaves the view unrefreshed.
            if (activity.companyEntity == null) return;

            // Status and level names are resolved only when a status is set
            if (activity.companyEntity.getstatus() > 0) {
                // Both sides are compared as trimmed strings, so status 3 matches a dict value of
                // 3. The loop has no break, so the last match wins.
                for (int i = 0; i < activity.statusList.size(); i++) {
                    if (String.valueOf(activity.companyEntity.getstatus()).trim().equals(String.valueOf(activity.statusList.get(i).getdictValue()).trim())) {
                        activity.companyEntity.setstatename(activity.statusList.get(i).getdictName().trim());
                    }
                }

                // Rank names are resolved inside the status check as well, so a company with
                // status 0 or less gets no rank name set here.
                for (int i = 0; i < activity.levelList.size(); i++) {
                    if (String.valueOf(activity.companyEntity.getrank()).trim().equals(String.valueOf(activity.levelList.get(i).getdictValue()).trim())) {
                        activity.companyEntity.setrankname(activity.levelList.get(i).getdictName().trim());
                    }
                }
            }

            activity.refreshView();


        }
    }
}
