/*
 * Rebuilds the day spinner's entries whenever a month is picked, using the year selected at that
 * moment and the real length of that month.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

class MonthSelectedListener implements AdapterView.OnItemSelectedListener {

	final TrackActivity activity;

	MonthSelectedListener(TrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
		activity.days.clear();
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR,
				Integer.valueOf(activity.yearSpinner.getSelectedItem().toString()));
		// 先设为1号，避免当前日期超出所选月份天数时滚动到下个月
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// pos is the zero-based Calendar month and matches the 01..12 order of the month list. For
		// example, year 2024 with pos 1 is February, so getActualMaximum gives 29.
		calendar.set(Calendar.MONTH, pos);
		int dayNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= dayNum; i++) {
			// Days are zero-padded to two digits, for example 7 becomes "07", in the same format
			// as the month entries used to build the date string.
			activity.days.add(""+(i < 10 ? "0" + i : i));
		}
		activity.dayAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
