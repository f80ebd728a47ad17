/*
 * Click handler that shows a date-range picker dialog set to today's date, with TripMainActivity
 * passed in as the dialog's callback target.
 */
package com.minoto.marketing.ui.person.trip;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
	final TripMainActivity activity;

	DatePickerClickListener(TripMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Calendar calendar = Calendar.getInstance();
		// Calendar field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH, so the dialog
		// opens on the current date.
		DatePickerDialog datepickerdialog = DatePickerDialog.newInstance(activity, calendar.get(1), calendar.get(2), calendar.get(5));
		datepickerdialog.show(activity.getFragmentManager(),
				"Datepickerdialog");
	}
}
