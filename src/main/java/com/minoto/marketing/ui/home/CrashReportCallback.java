/*
 * Handles the result of uploading a crash file: success logs and deletes the file, and failure
 * only logs the message.
 */
package com.minoto.marketing.ui.home;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;

import java.io.File;

class CrashReportCallback extends BaseHttpCallback {
    final SDMainActivity activity;
    final File crashFile;

    CrashReportCallback(SDMainActivity activity, File file) {
        this.activity = activity;
        crashFile = file;
    }


    @Override
    public void onFailure(HttpException e, String s) {
        SDLogUtil.debug("postCrashToServer->" + s);
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDLogUtil.debug("postCrashToServer-> success");
        // Deleting only after success means the file stays on disk when the upload fails.
        crashFile.delete();
    }
}
