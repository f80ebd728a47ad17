package com.minoto.marketing.api;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

/**
 * 上传请求的回调：上传进度交给监听器，结果通过 BroadcastCallback 广播并通知监听器
 */
class UploadTaskCallback extends BaseHttpCallback {
    final UploadTask task;

    UploadTaskCallback(UploadTask task) {
        this.task = task;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Only upload progress is passed on; progress while reading the response is ignored.
        if (isUploading) {
            task.listener.onProgress((int) current, (int) total);
        }
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        broadcastCallback().onSuccess(responseInfo);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        broadcastCallback().onFailure(error, msg);
    }

    private BroadcastCallback broadcastCallback() {
        // A new BroadcastCallback is built for each result, using the task's own data and
        // listener.
        return new BroadcastCallback(task.owner, task.extras, task.fileName, task.application, task.listener);
    }
}
