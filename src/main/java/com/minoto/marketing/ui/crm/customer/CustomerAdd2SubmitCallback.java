/*
 * Reports the result of saving a customer company, choosing edit or add wording by whether
 * cusCompanyId is positive. An edit success just closes the screen. An add success starts location
 * tracking and returns the created company to the caller.
 */
package com.minoto.marketing.ui.crm.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class CustomerAdd2SubmitCallback extends BaseHttpCallback {
    final SDCustomerAdd2Activity activity;

    CustomerAdd2SubmitCallback(SDCustomerAdd2Activity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Example: a cusCompanyId of 12 shows the edit-failure text, while 0 or a negative id
        // shows the add-failure text.
        if (activity.cusCompanyId > 0) {
            ToastUtil.showLong(activity.getString(R.string.edit_fail));
        } else {
            ToastUtil.showLong(activity.getString(R.string.add_fail));
        }
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        if (activity.cusCompanyId > 0) {
            ToastUtil.showLong(activity.getString(R.string.edit_success));
            // The edit path finishes without setResult, so the caller gets the default
            // RESULT_CANCELED and no data.
            activity.finish();
        } else {
            LocationHelper.startLocation(activity.getApplication());
            SDCustomerDetail type = (SDCustomerDetail) responseInfo.getResult();

            SDCustomerCompanyEntity company = type.getdata();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The company from the response goes back under the "detail" key, and setResult runs
            // before finish so the caller receives it.
            bundle.putSerializable("detail", company);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            ToastUtil.showLong(activity.getString(R.string.add_success));

            activity.finish();
        }
    }

}
