package com.minoto.marketing.api;

import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

/**
 * 文件上传回调函数
 */
public interface UploadListener {
    /**
     * 网络请求完成后回调
     *
     * @param response 网络请求response
     * @param data     请求回调数据
     */
    void onResponse(SDResponseInfo response, HashMap<String, Object> data);

    /**
     * 进度回调
     *
     * @param current 当前进度
     * @param max     最大值
     */
    void onProgress(int current, int max);

    /**
     * 网络请求失败后回调
     *
     * @param e 异常
     */
    void onError(Exception e);
}
