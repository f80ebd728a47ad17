/*
 * Forwards list item taps to the track fragment's adapter, reading the adapter at each tap so it
 * uses whichever one the fragment holds then.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;
import android.widget.AdapterView;

class TrackItemClickListener implements AdapterView.OnItemClickListener{

    final TrackListFragment fragment;

    TrackItemClickListener(TrackListFragment mf){
        fragment = mf;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.adapter.onItemClick(parent, view, position, id);
    }

}
