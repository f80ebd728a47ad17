/*
 * Hosts a list tab and a calendar tab in a pager whose swiping is disabled, and changes the
 * toolbar's right button to match the tab. The static loadTrips serves both fragments. It reads
 * trips from the local database and only asks the server when that returns nothing. onDateSet
 * filters the list tab by a picked date range using the local database. Because loadTrips uses the
 * static tripDao, initViews must run before either fragment resumes.
 */
package com.minoto.marketing.ui.person.trip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.bean.receiver.SDTtripInfo;
import com.minoto.marketing.dao.TripDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.CustomeViewPager;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TripMainActivity extends BaseActivity implements com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener {
	private LinearLayout listTab, calendarTab;
	private CustomeViewPager viewPager;
	/**
	 * Static and assigned in initViews; loadTrips and onDateSet both read it.
	 */
	public static TripDao tripDao;
	private FragmentPagerAdapter pagerAdapter;
	/**
	 * Order is fixed: index 0 is the list tab and index 1 the calendar tab, matching selectTab and
	 * the tab clicks.
	 */
	List<Fragment> fragments;
	private TripListFragment listFragment;
	private TripCalendarFragment calendarFragment;
	private View calendarBottomLine, listBottomLine;
	@Override
	protected int getLayoutId() {
		return R.layout.sd_my_trip_main_layout;
	}

	private void selectTab(int index){
		// The old tab's button is removed first, so switching tabs never stacks buttons.
		rightLayout.removeAllViews();
		switch(index){
			case 0:
				addRightIconButton(R.drawable.search, new DatePickerClickListener(TripMainActivity.this));
				listBottomLine.setVisibility(View.VISIBLE);
				calendarBottomLine.setVisibility(View.GONE);
				viewPager.setCurrentItem(0);
				break;
			case 1:
				addRightIconButton(R.drawable.add, new AddTripClickListener(TripMainActivity.this));
				calendarBottomLine.setVisibility(View.VISIBLE);
				listBottomLine.setVisibility(View.GONE);
				viewPager.setCurrentItem(1);
				break;
		}
	}

	@Override
	protected void initViews() {
		tripDao = new TripDao(TripMainActivity.this);
		setTopTitle("我的日程管理");
		addLeftIconAction(R.drawable.folder_back);
		viewPager = (CustomeViewPager) findViewById(R.id.id_viewpager);
		listTab = (LinearLayout) findViewById(R.id.ll_my_trip_list);
		listTab.setOnClickListener(this);
		calendarTab = (LinearLayout) findViewById(R.id.ll_my_trip_calendar);
		calendarTab.setOnClickListener(this);
		calendarBottomLine = findViewById(R.id.calendar_bottom_line);
		listBottomLine = findViewById(R.id.list_bottom_line);
		initFragments();
		// Starts on the list tab.
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.ll_my_trip_list:
				selectTab(0);
				break;
			case R.id.ll_my_trip_calendar:
				selectTab(1);
				break;
		}
	}


	/**
	 * If the local query returns a non-empty list, the callback runs at once on the caller's
	 * thread. Otherwise it posts userId to calendar/list, and TripRequestCallback passes the
	 * result on later. An empty local list therefore always triggers a network call. A DbException
	 * means the callback is never called.
	 */
	public static void loadTrips(String userId, HttpHelper http, TripListCallback callback){
		try {
			List<SDTripEntity> localTrips = tripDao.findTripsByUserId(userId);
			if(localTrips != null && localTrips.size() > 0){
				callback.onTripsLoaded(localTrips);
			}else{
				String url = UrlBuilder.create()
						.append("calendar")
						.append("list")
						.toString();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("userId", userId));
				com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
				requestParams.addBodyParameter(params);
				http.post(url, requestParams, true, new TripRequestCallback(SDTtripInfo.class, callback));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化ViewPager相关信息的方法
	 */
	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		calendarFragment = new TripCalendarFragment();
		listFragment = new TripListFragment();
		fragments.add(listFragment);
		fragments.add(calendarFragment);

		pagerAdapter = new TripPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		/**禁止左右滑动**/
		viewPager.setDisableScroll(true);
	}

	/**
	 * 筛选日程列表
	 * @param view
	 * @param startYearjj
	 * @param startMonth
	 * @param startDay
	 * @param endYear
	 * @param endMonth
	 * @param endDay
	 */
	@Override
	public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int startYearjj, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
		// The picker's months are zero-based, so adding 1 turns month 0 into "01".
		int startM = startMonth+1;
		int endM = endMonth+1;
		StringBuffer newStartSB = new StringBuffer();
		newStartSB.append(startYearjj);
		newStartSB.append("-");
		// Pads to two digits so the strings fit yyyy-MM-dd HH:mm:ss; for example, 3 becomes "03"
		// while 12 stays "12".
		newStartSB.append(startM<10?("0"+startM):startM);
		newStartSB.append("-");
		newStartSB.append(startDay<10?("0"+startDay):startDay);
		// The start is set to 00:00:00 and the end to 23:59:59, so both chosen days are included
		// in full.
		newStartSB.append(" 00:00:00");
		com.lidroid.xutils.util.LogUtils.d(newStartSB.toString());
		StringBuffer newEndSB = new StringBuffer();
		newEndSB.append(endYear);
		newEndSB.append("-");
		newEndSB.append(endM<10?("0"+endM):endM);
		newEndSB.append("-");
		newEndSB.append(endDay<10?("0"+endDay):endDay);
		newEndSB.append(" 23:59:59");
		com.lidroid.xutils.util.LogUtils.d(newEndSB.toString());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date end = null;
		Date start = null;
		try {
			start = sdf.parse(newStartSB.toString());
			end = sdf.parse(newEndSB.toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Only an end day before the start day is refused. The same day passes because 23:59:59 is
		// later than 00:00:00.
		if (end.getTime() < start.getTime()){
			ToastUtil.showShort(getString(R.string.trip_endtime_can_not_starttime));
		}else{
			try {
				// Queries with the same padded strings. A null or empty result clears the list
				// instead of leaving old rows.
				List<SDTripEntity> findTripsBetween = tripDao.findTripsBetween(newStartSB.toString(), newEndSB.toString());
				if(findTripsBetween != null && findTripsBetween.size() > 0){
					listFragment.setTrips(findTripsBetween);
				}else{
					ArrayList<SDTripEntity> trips = new ArrayList<>();
					listFragment.setTrips(trips);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
