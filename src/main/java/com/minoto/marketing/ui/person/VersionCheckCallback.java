/*
 * Reacts to a version check started from settings. Only the no-update outcome gives feedback, as a
 * short toast, while cancel, failure and ok do nothing here.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.dao.SDVersionEntity;
import com.minoto.marketing.ui.home.VersionUpdateListener;
import com.minoto.marketing.view.dialog.ToastUtil;

class VersionCheckCallback implements VersionUpdateListener {

    VersionCheckCallback(SettingsActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onNoUpdate() {
        ToastUtil.showShort("\u5DF2\u7ECF\u662F\u6700\u65B0\u7248\u672C\uFF01");
    }

    @Override
    public void onUpdateFailed() {
    }

    @Override
    public void ok(boolean flag, SDVersionEntity sdversionentity, String s) {
    }

    final SettingsActivitiy activity;
}
