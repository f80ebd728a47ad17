/*
 * Callback pair: an int progress update, then a completion signal.
 */
package com.minoto.marketing.audio;

public interface ProgressListener {
    public void onProgress(int progress);
    public void onComplete();
}
