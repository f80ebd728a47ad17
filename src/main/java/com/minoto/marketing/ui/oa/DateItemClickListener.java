/*
 * Receives day taps from the calendar, but onDateSelected is empty, so taps change nothing beyond
 * what the calendar view does itself.
 */
package com.minoto.marketing.ui.oa;

import com.minoto.marketing.view.calendarview.OnCalendarItemClickListener;

import java.util.Date;

class DateItemClickListener implements OnCalendarItemClickListener {

	final CalendarFragment calendar;

	DateItemClickListener(CalendarFragment calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onDateSelected(Date startDate, Date endDate, Date selectDate) {
	}

}
