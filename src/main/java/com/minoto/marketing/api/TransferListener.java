package com.minoto.marketing.api;

/**
 * 传输回调函数
 */
public interface TransferListener {

    /**
     * 进度回调
     *
     * @param progress 当前进度
     * @param max      最大值
     */
    void onProgress(int progress, int max);

    /**
     * 失败的回调
     *
     * @param error 异常
     */
    void onError(Exception error);

    /**
     * 完成的回调
     *
     * @param dstPath 结果路径
     */
    void onComplete(String dstPath);

}
