// Replaces rey5137 Material (com.rey.material.app, not served by any registry): a dialog to pick a time of day, on android.widget.TimePicker.
package com.rey.material.app;

import android.content.Context;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.Calendar;

public class TimePickerDialog extends Dialog {

    private final TimePicker timePicker;

    public TimePickerDialog(Context context) {
        super(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        contentView(timePicker);
    }

    void time(int hourOfDay, int minute) {
        timePicker.setHour(hourOfDay);
        timePicker.setMinute(minute);
    }

    /** The picked time (today's date) in the given format. */
    public String getFormattedTime(DateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
        calendar.set(Calendar.MINUTE, timePicker.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return format.format(calendar.getTime());
    }

    /** Opens on the given time; hour 24 is midnight, shown as 0. */
    public static class Builder extends Dialog.Builder {

        private final int hourOfDay;
        private final int minute;

        public Builder(int styleId, int hourOfDay, int minute) {
            super(styleId);
            this.hourOfDay = hourOfDay % 24;
            this.minute = minute;
        }

        @Override
        protected Dialog onBuild(Context context) {
            TimePickerDialog dialog = new TimePickerDialog(context);
            dialog.time(hourOfDay, minute);
            return dialog;
        }
    }
}
