/*
 * HTTP callback for a contacts update. It sets a loading message, gives a returned SDContactInfo
 * to the activity's user DAO to refresh stored contacts, and shows the update-failed toast when
 * the request fails or the result is null.
 */
package com.minoto.marketing.ui.home;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class OutMainContactUpdateCallback extends BaseHttpCallback {
    /**
     * Not set here; it must be assigned before onFailure or onSuccess runs.
     */
    OutMainAcitity activity;

    @Override
    public void showLoading(ProgressDialog dialog) {
        super.showLoading(dialog);
        if (dialog != null)
            dialog.setMessage("更新通讯录中");
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtil.showLong(activity
                .getString(R.string.update_fail));
    }

    @Override
    public void onSuccess(SDResponseInfo info) {
        SDContactInfo entity = (SDContactInfo) info.result;
        if (entity != null) {
            activity.sdUserDao.refreshContacts(activity.getApplication(), entity);
        } else {
            ToastUtil.showLong(activity
                    .getString(R.string.update_fail));
        }
    }
}
