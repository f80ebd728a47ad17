package com.minoto.marketing.voice;

/**
 * 播放器回调
 * @描述 播放停止，播放进度，播放时间，播放错误回调
 *
 */
public interface PlayerListener {
    /**
     * Called from onPlaybackStopped, after the icon is reset and before resources are released.
     */
    void onStopped();// 播放停止
    void onProgress(int pos);//播放进度
    void onError(Exception ex);//播放错误
    void onDuration(int duration);//播放时长
}
