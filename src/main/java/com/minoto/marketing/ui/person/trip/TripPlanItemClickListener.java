/*
 * Opening NewTripActivity for the tapped trip on the calendar tab, passing the trip's cid as the
 * "id" extra.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDTripEntity;

class TripPlanItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TripCalendarFragment fragment;

    TripPlanItemClickListener(TripCalendarFragment tripCalendarFragment) {
        fragment = tripCalendarFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition on the list itself accounts for the calendar header row, so the
        // position needs no offset.
        SDTripEntity sdTripInfo = (SDTripEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), NewTripActivity.class);
        intent.putExtra("id", sdTripInfo.getCid());
        fragment.startActivity(intent);
    }
}
