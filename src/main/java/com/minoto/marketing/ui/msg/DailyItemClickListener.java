/*
 * Opens DailyDetailActivity for a tapped daily report, passing its id, its position among the
 * reports and the entity itself as intent extras.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;

class DailyItemClickListener implements AdapterView.OnItemClickListener {
	DailyItemClickListener(DailyReportListFragment fragment) {
		this.fragment = fragment;
	}

	final DailyReportListFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), DailyDetailActivity.class);
		int headerViewsCount = fragment.listView.getHeaderViewsCount();
		// getItemAtPosition takes the raw position including the header; the header itself
		// holds no daily entity, so a tap on it is ignored.
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof SDDailyEntity)) {
			return;
		}
		long sendId = ((SDDailyEntity) item)
				.getId();
		intent.putExtra("daily_id", sendId);
		// The same id is sent under both the daily_id and the bid keys.
		intent.putExtra("bid", sendId);
		// Row positions include header views, and the fragment adds a spacer header, so the header
		// count is subtracted. With one header, a tap on the first report arrives as position 1
		// and is sent as daily_position 0.
		intent.putExtra("daily_position", position - headerViewsCount);
		intent.putExtra("daily_data", (SDDailyEntity) parent.getItemAtPosition(position));
			fragment.startActivity(intent);

			
	}

}
