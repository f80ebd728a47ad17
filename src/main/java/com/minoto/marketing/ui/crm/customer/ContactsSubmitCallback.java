/*
 * Completes a successful contact submit by handing the saved contact back to the calling screen
 * and closing the form. A failed submit only shows a short toast.
 */
package com.minoto.marketing.ui.crm.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.List;

class ContactsSubmitCallback extends BaseHttpCallback {
    final SDCustomerContactsAddActivity activity;

    ContactsSubmitCallback(SDCustomerContactsAddActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort("提交失败");
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        // Location tracking is started only on success, before the result is built.
        LocationHelper.startLocation(activity.getApplication());
        List<SDCustomerContactsEntity> data = ((SDCustomerContacts)responseInfo.result).getData();
        Intent it = new Intent();
        Bundle bl = new Bundle();
        // The first returned contact travels back under "contact_detail"; an empty list throws
        // here, before any result is set.
        bl.putSerializable("contact_detail",data.get(0));
        it.putExtras(bl);
        // setResult must come before finish so the caller receives RESULT_OK with this intent.
        activity.setResult(Activity.RESULT_OK,it);

        activity.finish();
        ToastUtil.showShort("提交成功");
    }
}
