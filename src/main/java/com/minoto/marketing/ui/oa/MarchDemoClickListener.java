/*
 * On a click, marks three fixed days, then moves the calendar back one month. It rebuilds the
 * header from the returned year-month string, using the same "-" split as the fragment.
 */
package com.minoto.marketing.ui.oa;

import android.view.View;

import java.util.ArrayList;

class MarchDemoClickListener implements View.OnClickListener {
	final CalendarFragment calendar;

	MarchDemoClickListener(CalendarFragment calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> list = new ArrayList<String>(); 
		/***************设置标记日期*****************/
		list.add("2015-03-08"); 
		list.add("2015-03-12"); 
		list.add("2015-03-15"); 
		calendar.calendarView.markDates(list); 
		// showPreviousMonth returns the new month as a string, so the label follows the view and
		// never computes the month on its own.
		String month = calendar.calendarView.showPreviousMonth();
		String[] arr = month.split("-");
		calendar.monthText.setText(arr[0]+"年"+arr[1]+"月");
	}

}
