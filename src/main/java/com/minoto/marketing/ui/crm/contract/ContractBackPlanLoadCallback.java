/*
 * Loads one back plan into SDContractBackPlanAddActivity. On status 200 it reads the "data" member
 * of the result JSON, maps it to SDBackPlan through the activity's helper, fills the form and
 * shows the right-hand layout.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDBackPlan;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ContractBackPlanLoadCallback extends BaseHttpCallback {

    final SDContractBackPlanAddActivity activity;

    ContractBackPlanLoadCallback(SDContractBackPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(activity.getString(R.string.fail));
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDLogUtil.logInfo("status=" + responseInfo.getStatus() + ",result="
                + responseInfo.getResult());
        if (responseInfo.getStatus() == 200) {
            try {
                // The result is turned back into text and parsed with org.json, so that only the
                // "data" member is handed to the mapper.
                JSONObject json = new JSONObject(responseInfo.getResult().toString());
                activity.backPlan = activity.helper.fromJson(json.getString("data"), SDBackPlan.class);
                activity.fillBackPlan(activity.backPlan);
                activity.rightLayout.setVisibility(View.VISIBLE);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
