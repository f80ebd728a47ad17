// Replaces rey5137 Material (com.rey.material.app, not served by any registry): a dialog to pick a date, on android.widget.DatePicker.
package com.rey.material.app;

import android.content.Context;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    private final DatePicker datePicker;

    public DatePickerDialog(Context context) {
        super(context);
        datePicker = new DatePicker(context);
        Calendar today = Calendar.getInstance();
        datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        contentView(datePicker);
    }

    /** The picked date (at midnight) in the given format. */
    public String getFormattedDate(DateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return format.format(calendar.getTime());
    }

    /** Opens on today's date. */
    public static class Builder extends Dialog.Builder {

        public Builder(int styleId) {
            super(styleId);
        }

        @Override
        protected Dialog onBuild(Context context) {
            return new DatePickerDialog(context);
        }
    }
}
