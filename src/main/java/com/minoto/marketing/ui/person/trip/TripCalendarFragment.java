/*
 * Shows a month calendar as the header of a list of the trips that fall on the selected day. On
 * each resume, trips come from TripMainActivity.loadTrips into TripLoadCallback, which starts a
 * TripDecorateTask. That task fills allTrips, marks the days, and re-filters selectedTrips through
 * addTripToSelected. Tapping a date repeats the same filter for the new day. selectedTrips is the
 * list object the adapter holds, so it is always cleared and refilled in place. The calendar and
 * dateFormat fields are cloned by the task, so the background thread does not share them with this
 * filtering.
 */
package com.minoto.marketing.ui.person.trip;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.ui.base.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TripCalendarFragment extends BaseFragment implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener,
		com.prolificinteractive.materialcalendarview.OnMonthChangedListener {
	private ListView planListView;
	private String selectedDateText;
	LayoutListAdapter<SDTripEntity> planAdapter;
	/**
	 * Dates are compared as "yyyy-MM-dd" strings, so selectedDateText and each trip's date part
	 * must both come from this pattern.
	 */
	SimpleDateFormat dateFormat;
	ArrayList<CalendarDay> decoratedDays;
	MaterialCalendarView calendarView;
	ArrayList<SDTripEntity> selectedTrips = new ArrayList<>();
	/**
	 * Stays empty until the first TripDecorateTask finishes, so early date taps show an empty
	 * list.
	 */
	ArrayList<SDTripEntity> allTrips;
	/**
	 * Scratch calendar reused by addTripToSelected; it is reset with setTime before every offset.
	 */
	Calendar calendar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_calendarplan;
	}

	@Override
    protected void initView(View view) {
		calendar = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		decoratedDays = new ArrayList<>();
		allTrips = new ArrayList<>();
		planListView = (ListView) view.findViewById(R.id.planListview);
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.calendarview, planListView, false);
		// The header is added as not selectable, so taps on the calendar row never reach the item
		// click listener.
		planListView.addHeaderView(headerView, null, false);
		calendarView = (MaterialCalendarView) headerView.findViewById(R.id.calendarView);
		calendarView.setOnDateChangedListener(this);
		calendarView.setSelectionColor(Color.parseColor("#00CACA"));
		calendarView.setOnMonthChangedListener(this);
		calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OTHER_MONTHS);
		// Today is selected up front so the first filter run by the decorate task has a day to
		// match.
		calendarView.setSelectedDate(Calendar.getInstance());
		selectedDateText = dateFormat.format(calendarView.getSelectedDate().getDate());
		planAdapter = new TripPlanItemAdapter(TripCalendarFragment.this, getActivity(), selectedTrips, R.layout.activity_plan_item);
		planListView.setAdapter(planAdapter);
		planListView.setOnItemClickListener(new TripPlanItemClickListener(TripCalendarFragment.this));

	}

	@Override
	public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
		try {
			selectedDateText = dateFormat.format(date.getDate());
			// Rebuilds the day's list from scratch; a ParseException on any trip stops the loop,
			// leaving only the trips matched before it.
			selectedTrips.clear();
			for(SDTripEntity trip : allTrips){
				addTripToSelected(trip);
			}
			planAdapter.setItems(selectedTrips);
			planAdapter.notifyDataSetChanged();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tests whether the trip falls on selectedDateText, based on its period code. Code 1 matches
	 * only the start date. Code 2 tries 600 consecutive days, code 3 tries 104 weekly steps, and
	 * code 4 tries 24 monthly steps. Any other code matches nothing. Each offset is added to the
	 * start date, not to the previous result. For example, with code 3, offset 2 is the start plus
	 * 14 days.
	 */
	private void addTripToSelected(SDTripEntity trip) throws ParseException {
		// Throws ParseException when the text before the first space is not yyyy-MM-dd; the
		// exception goes to the caller.
		Date parse = dateFormat.parse(trip.getStart().split(" ")[0]);
		switch (trip.getPeriod()){
			case 1:
				if(trip.getStart().split(" ")[0].equals(selectedDateText)){
					selectedTrips.add(trip);
				}
				break;
			case 2:
				for (int i=0; i<600; i++){
					calendar.setTime(parse);
					calendar.add(Calendar.DATE, i);
					String format = dateFormat.format(calendar.getTime());
					if(format.equals(selectedDateText)){
						selectedTrips.add(trip);
					}
				}
				break;
			case 3:
				for (int i=0; i<104; i++){
					calendar.setTime(parse);
					calendar.add(Calendar.WEEK_OF_MONTH, i);
					String format = dateFormat.format(calendar.getTime());
					if(format.equals(selectedDateText)){
						selectedTrips.add(trip);
					}
				}
				break;
			case 4:
				for (int i=0; i<24; i++){
					calendar.setTime(parse);
					calendar.add(Calendar.MONTH, i);
					String format = dateFormat.format(calendar.getTime());
					if(format.equals(selectedDateText)){
						selectedTrips.add(trip);
					}
				}
				break;
		}
	}

	// Gives the decorate task access to the private day filter
	static void addSelectedTrip(TripCalendarFragment fragment, SDTripEntity trip) throws ParseException {
		fragment.addTripToSelected(trip);
	}

	/**
	 * Nothing reloads on a month change; the decorations already cover each trip's full repeat
	 * range.
	 */
	@Override
	public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
	}

	@Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so trips saved or deleted in NewTripActivity show once this
        // fragment is visible again.
        TripMainActivity.loadTrips(userId, httpHelper, new TripLoadCallback(TripCalendarFragment.this));
    }
}
