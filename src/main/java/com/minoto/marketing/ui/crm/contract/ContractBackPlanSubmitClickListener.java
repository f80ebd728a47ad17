/*
 * Drives the action button on SDContractBackPlanAddActivity according to its type field. Type 2
 * opens the operate dialog. Types 0 and 1 validate the form, copy it into backPlan and post it to
 * the backplan saveOrEdit endpoint, and ContractBackPlanSubmitCallback handles the reply. Any
 * other type makes the click do nothing.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ContractBackPlanSubmitClickListener implements View.OnClickListener {

    final SDContractBackPlanAddActivity activity;

    ContractBackPlanSubmitClickListener(SDContractBackPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Type 2 only opens the dialog; picking edit there sets type to 1, so the next click on
        // this same button takes the save branch.
        if (activity.type == 2) {
            activity.showOperateDialog(v, activity);
        } else if (activity.type == 0 || activity.type == 1) {
            if (activity.isFormValid()) {
                // collectBackPlan must run first, because id, contractId and the other values
                // below are read from backPlan and not from the views.
                activity.collectBackPlan();
                String url = UrlBuilder.create().append("contract").append("backplan").append("saveOrEdit").toString();
                SDLogUtil.logDebug(String.valueOf(activity.backPlan.getId()));
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                // Only an edit sends the id, and a new plan of type 0 omits it. Type 1 therefore
                // posts seven pairs and type 0 posts six.
                if (activity.type == 1) {
                    list.add(new BasicNameValuePair("id", String.valueOf(activity.backPlan.getId())));
                }
                list.add(new BasicNameValuePair("contractId", String.valueOf(activity.backPlan.getContractId())));
                list.add(new BasicNameValuePair("planTime", activity.backPlan.getPlanTime()));
                list.add(new BasicNameValuePair("qc", String.valueOf(activity.backPlan.getQc())));
                list.add(new BasicNameValuePair("money", activity.backPlan.getMoney()));
                list.add(new BasicNameValuePair("headId", String.valueOf(activity.backPlan.getHeadId())));
                list.add(new BasicNameValuePair("remark", activity.backPlan.getRemark()));
                RequestParams param = new RequestParams();
                param.addBodyParameter(list);
                activity.chatHelper.post(url, param, true, new ContractBackPlanSubmitCallback(this));
            } else {
                // An invalid form shows a toast and nothing is sent.
                ToastUtil.showShort(activity.getString(R.string.data_not_whole));
            }
        }
    }
}
