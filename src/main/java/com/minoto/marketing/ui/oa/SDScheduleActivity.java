/*
 * Shows a schedule screen with two stacked frames, one holding a calendar fragment and one holding
 * a list fragment. Both are added once, in a single transaction. Two tab labels switch which frame
 * is visible and which tab is highlighted. The list frame starts hidden, so the calendar is shown
 * first.
 */
package com.minoto.marketing.ui.oa;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

public class SDScheduleActivity extends BaseActivity implements View.OnClickListener {

	TextView calendarTab;
	TextView listTab;
	FrameLayout calendarLayout;
	FrameLayout listLayout;

	@Override
	protected void initViews() {
		calendarTab = (TextView) findViewById(R.id.oa_workschedule_top)
				.findViewById(R.id.tvCalendar);
		listTab = (TextView) findViewById(R.id.oa_workschedule_top)
				.findViewById(R.id.tvList);

		calendarLayout = (FrameLayout) findViewById(R.id.lay_calendar);
		listLayout = (FrameLayout) findViewById(R.id.lay_list);

		// Hiding the list here makes the calendar the starting tab, which matches the highlight
		// that a calendar tap would give.
		listLayout.setVisibility(View.GONE);

		FragmentManager f = getFragmentManager();
		FragmentTransaction o = f.beginTransaction();

		CalendarFragment calendar = new CalendarFragment();
		ScheduleListFragment list = new ScheduleListFragment();

		// Adds a fragment only when its container is empty. If the fragment manager has already
		// restored the fragments, new instances are not stacked on top of them.
		if (f.findFragmentById(R.id.lay_calendar) == null) {
			o.add(R.id.lay_calendar, calendar);
		}
		if (f.findFragmentById(R.id.lay_list) == null) {
			o.add(R.id.lay_list, list);
		}
		o.commit();

		calendarTab.setOnClickListener(this);
		listTab.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_oa_workschedule;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only visibility changes, so both fragments stay attached and keep their state when
		// switching tabs.
		case R.id.tvCalendar:
			calendarTab.setBackgroundResource(R.color.darkgrey);
			listTab.setBackgroundResource(R.color.white);
			calendarLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			break;

		case R.id.tvList:
			listTab.setBackgroundResource(R.color.darkgrey);
			calendarTab.setBackgroundResource(R.color.white);
			calendarLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}

	}

}
