/*
 * Refreshes the local contact table from a contact response. Failures are ignored, and a null
 * result writes nothing. The refresh runs directly inside onSuccess, not in a background task.
 */
package com.minoto.marketing.ui;

import android.app.Application;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.dao.SDUserDao;

final class ContactInfoCallback extends BaseHttpCallback {
    /**
     * Used both to build the SDUserDao and as the context passed to refreshContacts.
     */
    private final Application application;

    ContactInfoCallback(Class sdResult, Application application) {
        super(sdResult);
        this.application = application;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo result) {
        final SDContactInfo info = (SDContactInfo) result.result;
        if (info != null) {
            // 保存到本地联系人表中
            com.minoto.marketing.dao.SDUserDao sdUserDao = new SDUserDao(application);
            sdUserDao.refreshContacts(application, info);
        }
    }
}
