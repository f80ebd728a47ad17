/*
 * HTTP callback that owns a local file and deletes it only when the request succeeds. A failed
 * request leaves the file on disk, so the file exists again for any later attempt that reads it.
 */
package com.minoto.marketing.ui.home;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.io.File;

class FileDeleteCallback extends BaseHttpCallback {
    final OutMainAcitity activity;
    final File file;

    FileDeleteCallback(OutMainAcitity paramOutMainAcitity, File paramFile) {
        activity = paramOutMainAcitity;
        file = paramFile;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
    }

    @Override
    public void onSuccess(SDResponseInfo paramSDResponseInfo) {
        // File.delete returns false instead of throwing when the file cannot be removed.
        file.delete();
    }
}
