/*
 * Repeating progress tick for meeting playback. While a clip plays, it updates the progress bar
 * and a minute.second label, then reposts itself every 50 ms through the activity's handler. Once
 * playedDuration exceeds totalDuration, it resets both to zero and stops. An exception is printed
 * and ends the cycle.
 */
package com.minoto.marketing.ui.home;

class MeetingProgressUpdater implements Runnable {

    MeetingProgressUpdater(MeetingActivity activity) {
        this.activity = activity;
    }

    final MeetingActivity activity;

    @Override
    public void run() {
        try {
            activity.lastTickTime = System.currentTimeMillis();
            if (activity.mediaPlayer != null && MeetingActivity.isPlaying) {
                // playedDuration minus the clip length, plus the clip position, gives elapsed time
                // across clips, e.g. 12000 - 5000 + 2000 = 9000 ms.
                int mpTime = activity.playedDuration - activity.mediaPlayer.getDuration();
                int position = mpTime + activity.mediaPlayer.getCurrentPosition();

                // The bar only moves forward; a smaller position never pulls it back.
                if (activity.progressBar.getProgress() <= position) {
                    activity.progressBar.setProgress(position);
                }

                // For 9000 ms this gives minute 0 and second 9, shown as 0.09 after zero padding.
                int minute = (position / 1000) / 60;
                int second = (position / 1000) % 60;
                String strSeconds = second < 10 ? "0" + second : "" + second;

                activity.timeText.setText(minute + "." + strSeconds);

            }

            if (activity.playedDuration <= activity.totalDuration) {
                activity.handler.postDelayed(activity.progressRunnable, 50);
            } else {
                activity.playedDuration = 0;
                activity.progressBar.setProgress(0);
                activity.timeText.setText("0.00");
                activity.handler.removeCallbacks(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
