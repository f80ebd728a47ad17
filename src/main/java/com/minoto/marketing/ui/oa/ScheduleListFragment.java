package com.minoto.marketing.ui.oa;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.minoto.marketing.R;

/**
 * 日程的列表页：还没有日程数据时显示空提示
 */
public class ScheduleListFragment extends Fragment {
	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sd_oa_workschedule_list, container, false);
		listView = (ListView) view.findViewById(R.id.lv_schedule);
		// The empty view must live in this layout. The list shows it while its adapter is null or
		// empty.
		listView.setEmptyView(view.findViewById(R.id.tv_empty));
		return view;
	}
}
