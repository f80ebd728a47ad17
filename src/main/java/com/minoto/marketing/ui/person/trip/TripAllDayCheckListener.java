/*
 * Rewrites the start-time text when the all-day box toggles: checked keeps only the date part
 * before the first space, unchecked appends a fixed " 12:00" time.
 */
package com.minoto.marketing.ui.person.trip;

import android.widget.CompoundButton;

class TripAllDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NewTripActivity activity;

    TripAllDayCheckListener(NewTripActivity newTripActivity) {
        activity = newTripActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String startStr = activity.tvStartTime.getText().toString();
        // Branches on the activity's checkbox state rather than the isChecked argument. A
        // "yyyy-MM-dd HH:mm" text becomes just "yyyy-MM-dd".
        if(activity.allDayCheck.isChecked()){
            activity.tvStartTime.setText(startStr.split(" ")[0]);
        }else{
            activity.tvStartTime.setText(startStr.concat(" 12:00"));
        }
    }
}
