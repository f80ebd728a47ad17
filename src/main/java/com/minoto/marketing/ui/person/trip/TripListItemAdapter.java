/*
 * Binds one trip row in the list tab: a time text with the weekday in brackets, plus the title.
 * All-day trips show only the date part before the first space, while others show the full start
 * string. The weekday always comes from the date part. Any exception is caught and printed, so a
 * bad row may keep text from its previous binding.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class TripListItemAdapter extends LayoutListAdapter<SDTripEntity> {
    final TripListFragment fragment;

    TripListItemAdapter(TripListFragment tripListFragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        fragment = tripListFragment;
    }

    @Override
    public void convert(CommonViewHolder holder, SDTripEntity sdTripInfo, int position) {
        try {
            if(sdTripInfo.getAllday() == 1){
                holder.setText(R.id.tv_trip_list_item_time, sdTripInfo.getStart().split(" ")[0] + " (" + DateUtil.getWeekDay(fragment.getActivity(), sdTripInfo.getStart().split(" ")[0]) +")");
            }else{
                holder.setText(R.id.tv_trip_list_item_time, sdTripInfo.getStart() + " (" + DateUtil.getWeekDay(fragment.getActivity(), sdTripInfo.getStart().split(" ")[0]) +")");
            }
            holder.setText(R.id.tv_trip_list_item_title, sdTripInfo.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
