/*
 * Receives the date and time confirmed in DatePickerPopup, or its cancellation.
 */
package com.minoto.marketing.view.dialog;

public interface DatePickerCallback {

    void onDateSelected(int year, int month, int day, String time);

    void onCancel();
}
