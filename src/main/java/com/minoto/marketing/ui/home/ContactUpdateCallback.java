/*
 * Refreshes the local contact list from a server response and reports failures with a long toast.
 * While the request runs, the loading dialog shows a contact-update message.
 */
package com.minoto.marketing.ui.home;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContactUpdateCallback extends BaseHttpCallback {


    SDMainActivity activity;


    @Override
    public void showLoading(ProgressDialog d) {
        super.showLoading(d);
        // The dialog may be null, so the message is only set after a null check, once the base
        // class has handled the dialog.
        if (d != null)
            d.setMessage("更新通讯录中");
    }

    @Override
    public void onFailure(HttpException e, String string) {
        ToastUtil.showLong(activity.getString(R.string.update_fail));
    }

    @Override
    public void onSuccess(SDResponseInfo l) {
        SDContactInfo c = (SDContactInfo) l.result;
        // A response without a contact payload counts as a failure, the same as a network error.
        if (c != null) {
            activity.userDao.refreshContacts(activity.getApplication(), c);
        } else {
            ToastUtil.showLong(activity.getString(R.string.update_fail));
        }
    }
}
