/*
 * Loads existing pay plans into PayPlanListActivity. On success it appends the returned beans to
 * the activity's payPlans and attaches a PayPlanItemAdapter over that shared list.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.PayPlanBeanListReceiver;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class PayPlanListCallback extends BaseHttpCallback {
    final PayPlanListActivity activity;

    PayPlanListCallback(PayPlanListActivity activity, Class aClass) {
        super(aClass);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String content) {
        // The failure message from the HTTP layer is shown directly as the toast.
        ToastUtil.showShort(content);
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        PayPlanBeanListReceiver result = (PayPlanBeanListReceiver) responseInfo
                .getResult();
        // An empty result changes nothing: the header is not shown and no adapter is set.
        if (result.getData().size() > 0) {
            activity.titleLayout.setVisibility(View.VISIBLE);
            // Rows are appended to whatever payPlans already holds.
            activity.payPlans.addAll(result.getData());
            // The adapter is created once; later calls reuse it over the same shared payPlans list.
            if (activity.adapter == null) {
                activity.adapter = new PayPlanItemAdapter(this, activity, activity.payPlans, R.layout.pay_plan_list_item_layout);
            }
            // setAdapter runs each time data arrives, so the list shows the grown payPlans.
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
