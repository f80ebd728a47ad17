/*
 * Wraps an activity in a swipe-to-close layout on API levels above 19. MeetingActivity and
 * VoiceActivity are skipped by an exact class-name match. On older versions, swipeBackLayout stays
 * null, so subclasses must check it before use.
 */
package com.minoto.marketing.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.MeetingActivity;
import com.minoto.marketing.ui.workcircle.VoiceActivity;
import com.minoto.marketing.view.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    protected SwipeBackLayout swipeBackLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > 19) {
            swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(
                    this).inflate(R.layout.sd_swipe_back_activity, null);
        } else {
            // On API 19 and below, no layout is inflated and nothing is attached.
            return;
        }

        // The match uses the exact class name, so a subclass of either excluded activity is still
        // attached.
        if(getClass().getName().equals(MeetingActivity.class.getName())||getClass().getName().equals(VoiceActivity.class.getName())){
            return;
        }

        swipeBackLayout.attachToActivity(this);
    }



}
