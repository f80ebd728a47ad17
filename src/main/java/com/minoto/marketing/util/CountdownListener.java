package com.minoto.marketing.util;

/**
 * 倒计时回调
 */
public interface CountdownListener {
    /** 每秒回调一次，参数为剩余秒数 */
    void onTick(int remain);

    /** 开始倒计时 */
    void onCountdownStart();

    /** 倒计时结束 */
    void onFinish();

    /** 倒计时被取消 */
    void onCancel();
}
