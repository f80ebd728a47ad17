package com.minoto.marketing.ui.person.trip;

import android.graphics.Color;
import android.os.AsyncTask;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.minoto.marketing.bean.dao.EventDecorator;
import com.minoto.marketing.bean.dao.SDTripEntity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Works out which calendar days to mark for each trip off the main thread, then applies the
 * markers and refreshes the selected day on it.
 */
class TripDecorateTask extends AsyncTask<List<SDTripEntity>, Void, List<CalendarDay>> {
    final TripCalendarFragment fragment;
    TripDecorateTask(TripCalendarFragment tripCalendarFragment) {
        fragment = tripCalendarFragment;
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
        // Both this list and decoratedDays are changed on the background thread while the UI
        // thread may still be reading them.
        fragment.allTrips.clear();
        fragment.allTrips.addAll(params[0]);
        try {
            for (SDTripEntity trip : fragment.allTrips) {
                String startStr = trip.getStart();
                String[] split = startStr.split(" ");
                Date parse = fragment.dateFormat.parse(split[0]);
                switch (trip.getPeriod()){
                    // Trip periods other than 1 to 4 are not marked on the calendar.
                    default: break;
                    case 1:
                        fragment.calendar.setTime(parse);
                        fragment.decoratedDays.add(CalendarDay.from(fragment.calendar.getTime()));
                        break;
                    case 2:
                        // Repeats are marked over the same spans the day filter uses: 600 days,
                        // 104 weeks or 24 months.
                        for (int i=0; i<600; i++){
                            fragment.calendar.setTime(parse);
                            fragment.calendar.add(Calendar.DATE, i);
                            fragment.decoratedDays.add(CalendarDay.from(fragment.calendar.getTime()));
                        }
                        break;
                    case 3:
                        for (int i=0; i<104; i++){
                            fragment.calendar.setTime(parse);
                            fragment.calendar.add(Calendar.WEEK_OF_MONTH, i);
                            fragment.decoratedDays.add(CalendarDay.from(fragment.calendar.getTime()));
                        }
                        break;
                    case 4:
                        for (int i=0; i<24; i++){
                            fragment.calendar.setTime(parse);
                            int dayOfMonth1 = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                            fragment.calendar.add(Calendar.MONTH, i);
                            int dayOfMonth2 = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                            // Skips months where the day is clamped; for example, Jan 31 plus one
                            // month becomes Feb 28 and is not marked.
                            if(dayOfMonth1 == dayOfMonth2){
                                fragment.decoratedDays.add(CalendarDay.from(fragment.calendar.getTime()));
                            }
                        }
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This returns the fragment's own list, not a copy.
        return fragment.decoratedDays;
    }

    private void applyDecorations(List<CalendarDay> calendarDays){
        super.onPostExecute(calendarDays);
        try {
            fragment.selectedTrips.clear();
            for(SDTripEntity trip : fragment.allTrips){
                TripCalendarFragment.addSelectedTrip(fragment, trip);
            }
            fragment.planAdapter.notifyDataSetChanged();
            fragment.calendarView.addDecorator(new EventDecorator(Color.RED, calendarDays));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }}
