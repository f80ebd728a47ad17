/*
 * Binds one row of the calendar tab's day list: the title and a time. All-day trips show the
 * all-day label. Other trips show the first five characters after the first space, so "09:30:00"
 * becomes "09:30". A non-all-day start with no time part throws here, because nothing catches it.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDTripEntity;

import java.util.List;

class TripPlanItemAdapter extends LayoutListAdapter<SDTripEntity> {
    final TripCalendarFragment fragment;

    TripPlanItemAdapter(TripCalendarFragment tripCalendarFragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        fragment = tripCalendarFragment;
    }

    @Override
    public void convert(CommonViewHolder holder, SDTripEntity sdTripInfo, int position) {
        holder.setText(R.id.text1, sdTripInfo.getTitle());
        if (sdTripInfo.getAllday() == 1) {
            holder.setText(R.id.tv_time, fragment.getString(R.string.new_trip_all_day));
        } else {
            holder.setText(R.id.tv_time, sdTripInfo.getStart().split(" ")[1].substring(0, 5));
        }
    }
}
