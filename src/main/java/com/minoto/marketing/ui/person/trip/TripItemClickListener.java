/*
 * Item-click handler for the trip list: it reads the tapped SDTripEntity through the adapter and
 * opens NewTripActivity for it, passing the trip's cid under the "id" extra.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDTripEntity;

class TripItemClickListener implements AdapterView.OnItemClickListener {

	final TripListFragment fragment;

	TripItemClickListener(TripListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// The cast relies on the list's adapter returning SDTripEntity items for every clickable
		// position.
		SDTripEntity trip = (SDTripEntity) parent
				.getItemAtPosition(position);
		final Intent intent = new Intent(fragment.getActivity(), NewTripActivity.class);
		intent.putExtra("id", trip.getCid());
		// The activity is started through the fragment, not its host activity, so any result is
		// routed back to the fragment.
		fragment.startActivity(intent);
	}

}
