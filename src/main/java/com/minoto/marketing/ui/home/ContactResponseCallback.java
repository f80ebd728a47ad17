/*
 * Handles the contact list HTTP reply for ContactListFragment: on failure it shows a toast and
 * stops the refresh spinner, and on success it casts the result to SDContactInfo and hands it to
 * SaveContactsTask, which stops the spinner after saving.
 */
package com.minoto.marketing.ui.home;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContactResponseCallback extends BaseHttpCallback {
     final ContactListFragment fragment;

    ContactResponseCallback(ContactListFragment contactListFragment, Class clazz) {
        super(clazz);
        this.fragment = contactListFragment;
    }

    /**
     * Left empty, so this callback shows no loading dialog.
     */
    @Override
    public void showLoading(ProgressDialog pd) {
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtil.showLong(fragment.getResources().getString(R.string.get_data_fail));
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDContactInfo contact = (SDContactInfo) responseInfo.result;
         new SaveContactsTask(this, contact).execute(new Object[0]);
    }
}
