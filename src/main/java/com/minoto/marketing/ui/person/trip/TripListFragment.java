/*
 * Shows trips as a pull-to-refresh list. On each resume it loads trips through
 * TripMainActivity.loadTrips, handing a TripReminderListener built from this fragment.
 * TripMainActivity's date-range filter replaces the rows through setTrips. Refresh and load-more
 * fetch nothing; they only end the list's loading indicator.
 */
package com.minoto.marketing.ui.person.trip;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.ui.base.BaseXListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TripListFragment extends BaseXListFragment {
	private List<SDTripEntity> trips = new ArrayList<>();
	private LayoutListAdapter<SDTripEntity> planAdapter;
    SimpleDateFormat dateFormat;

    @Override
    public void onResume() {
        super.onResume();
        TripMainActivity.loadTrips(userId, httpHelper, new TripReminderListener(TripListFragment.this));
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    public void onRefresh() {
        // No fetch happens here; this just stops the pull indicator.
        onLoadComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_trip_list_layout;
    }

    @Override
    public void onLoadMore() {
        onLoadComplete();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The adapter is built once, so a recreated view reuses the same adapter and its current
        // rows.
        if (planAdapter == null) {
            planAdapter = new TripListItemAdapter(TripListFragment.this, getActivity(), trips, R.layout.sd_trip_list_item);
        }

        // Load-more is turned off because the whole list arrives in one load.
        listView.setPullLoadEnable(false);
        listView.setAdapter(planAdapter);
        listView.setOnItemClickListener(new TripItemClickListener(TripListFragment.this));

    }

    public void setTrips(List<SDTripEntity> tripList) {
        // Calls made before initView has created the adapter are ignored.
        if(planAdapter != null){
            planAdapter.clear();
            planAdapter.addAll(tripList);
            planAdapter.notifyDataSetChanged();
        }
    }
}
