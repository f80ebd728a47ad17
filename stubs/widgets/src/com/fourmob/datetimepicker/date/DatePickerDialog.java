// Replaces the fourmob date picker (com.fourmob.datetimepicker, not served by any registry): a dialog
// fragment to pick a date, on android.app.DatePickerDialog.
package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** month is zero-based, like Calendar.MONTH. */
        void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day);
    }

    private OnDateSetListener onDateSetListener;
    private int year;
    private int month;
    private int day;
    /** Kept from the caller; the stand-in gives no haptic feedback. */
    private boolean vibrate;
    private String title;

    public static DatePickerDialog newInstance(OnDateSetListener onDateSetListener, int year, int month, int day,
            boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.onDateSetListener = onDateSetListener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        dialog.vibrate = vibrate;
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                        year = pickedYear;
                        month = pickedMonth;
                        day = pickedDay;
                        if (onDateSetListener != null) {
                            onDateSetListener.onDateSet(DatePickerDialog.this, pickedYear, pickedMonth, pickedDay);
                        }
                    }
                }, year, month, day);
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }
}
