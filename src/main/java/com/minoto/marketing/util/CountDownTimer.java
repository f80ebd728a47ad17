package com.minoto.marketing.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时：从 total 开始每隔 interval 秒减少 interval，减到0时结束
 */
public class CountDownTimer {
    private final int total;
    private final int interval;
    private final CountdownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remain;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain -= interval;
            if (remain <= 0) {
                running = false;
                listener.onFinish();
            } else {
                listener.onTick(remain);
                handler.postDelayed(this, interval * 1000L);
            }
        }
    };

    /**
     * @param total    总秒数
     * @param interval 间隔秒数
     * @param listener 回调
     */
    public CountDownTimer(int total, int interval, CountdownListener listener) {
        this.total = total;
        this.interval = interval;
        this.listener = listener;
    }

    /** 开始（正在计时时重新开始） */
    public void start() {
        handler.removeCallbacks(tick);
        remain = total;
        running = true;
        listener.onCountdownStart();
        listener.onTick(remain);
        handler.postDelayed(tick, interval * 1000L);
    }

    /** 是否正在计时 */
    public boolean isRunning() {
        return running;
    }

    /** 取消 */
    public void cancel() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            listener.onCancel();
        }
    }
}
