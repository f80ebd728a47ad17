/*
 * Computes off the UI thread every calendar day a list of trips falls on. Back on the UI thread,
 * it publishes those trips and days into the fragment, refilters the selected day's list, and
 * swaps the red event decorator. The constructor runs on the caller's thread and clones the
 * fragment's Calendar and DateFormat, neither of which is thread-safe. This keeps the background
 * loop from sharing them with the fragment's own filtering. The trips field is set in the
 * background and read in onPostExecute; AsyncTask orders those two steps.
 */
package com.minoto.marketing.ui.person.trip;

import android.graphics.Color;
import android.os.AsyncTask;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.minoto.marketing.bean.dao.EventDecorator;
import com.minoto.marketing.bean.dao.SDTripEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class TripDecorateTask extends AsyncTask<List<SDTripEntity>, Void, List<CalendarDay>> {
    final TripCalendarFragment fragment;
    private final Calendar calendar;
    private final DateFormat dateFormat;
    private List<SDTripEntity> trips;
    /**
     * Static so that it outlives one task; the next run removes the decorator this run added, even
     * from a new task instance.
     */
    private static EventDecorator lastDecorator;
    TripDecorateTask(TripCalendarFragment tripCalendarFragment) {
        fragment = tripCalendarFragment;
        calendar = (Calendar) fragment.calendar.clone();
        dateFormat = (DateFormat) fragment.dateFormat.clone();
    }

    @Override
    protected List<CalendarDay> doInBackground(List<SDTripEntity>... params) {
        return decorate(params);
    }

    @Override
    protected void onPostExecute(List<CalendarDay> calendarDays) {
        applyDecorations(calendarDays);
    }

    private List<CalendarDay> decorate(List<SDTripEntity>[] params){
        // Works on copies; the fragment's lists are only updated on the UI thread.
        List<CalendarDay> days = new ArrayList<>();
        // Only the first execute argument is used, and it is copied so that later changes to the
        // caller's list do not affect this run.
        trips = new ArrayList<>(params[0]);
        try {
            for (SDTripEntity trip : trips) {
                String startStr = trip.getStart();
                String[] split = startStr.split(" ");
                // A ParseException here ends the whole loop, but the days collected so far are
                // still returned, and trips still holds every trip.
                Date parse = dateFormat.parse(split[0]);
                switch (trip.getPeriod()){
                    // Unknown period codes add no days.
                    default: break;
                    case 1:
                        calendar.setTime(parse);
                        days.add(CalendarDay.from(calendar.getTime()));
                        break;
                    case 2:
                        for (int i=0; i<600; i++){
                            calendar.setTime(parse);
                            calendar.add(Calendar.DATE, i);
                            days.add(CalendarDay.from(calendar.getTime()));
                        }
                        break;
                    case 3:
                        for (int i=0; i<104; i++){
                            calendar.setTime(parse);
                            calendar.add(Calendar.WEEK_OF_MONTH, i);
                            days.add(CalendarDay.from(calendar.getTime()));
                        }
                        break;
                    case 4:
                        // Months where the day of month shifts are skipped. For example, a trip
                        // starting on the 31st with one month added in a 30-day month clamps to
                        // the 30th. Because 31 differs from 30, that month gets no mark.
                        for (int i=0; i<24; i++){
                            calendar.setTime(parse);
                            int dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);
                            calendar.add(Calendar.MONTH, i);
                            int dayOfMonth2 = calendar.get(Calendar.DAY_OF_MONTH);
                            if(dayOfMonth1 == dayOfMonth2){
                                days.add(CalendarDay.from(calendar.getTime()));
                            }
                        }
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This returns a new list built by this task.
        return days;
    }

    private void applyDecorations(List<CalendarDay> calendarDays){
        // Calls the base AsyncTask.onPostExecute directly.
        super.onPostExecute(calendarDays);
        try {
            // Lists are refilled in place, because the adapter and the fragment hold these same
            // objects.
            fragment.allTrips.clear();
            fragment.allTrips.addAll(trips);
            fragment.decoratedDays.clear();
            fragment.decoratedDays.addAll(calendarDays);
            fragment.selectedTrips.clear();
            for(SDTripEntity trip : fragment.allTrips){
                // Refilters for whatever day is currently selected in the fragment, so the visible
                // list matches the new trips.
                TripCalendarFragment.addSelectedTrip(fragment, trip);
            }
            fragment.planAdapter.notifyDataSetChanged();
            if (lastDecorator != null) {
                fragment.calendarView.removeDecorator(lastDecorator);
            }
            lastDecorator = new EventDecorator(Color.RED, calendarDays);
            fragment.calendarView.addDecorator(lastDecorator);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }}
