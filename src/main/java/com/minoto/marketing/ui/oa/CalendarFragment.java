/*
 * Inflates a calendar page and sets up an SDCalendarView in single-select mode with a few fixed
 * marked days and a fixed starting date. It then shows the current year and month in a header
 * label. The previous and next buttons and the day taps go to the listener classes, which get this
 * fragment and use its package-private calendarView and monthText fields to redraw the calendar
 * and the label.
 */
package com.minoto.marketing.ui.oa;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.view.calendarview.SDCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CalendarFragment extends Fragment {
	private SimpleDateFormat dateFormat;
	/**
	 * Package-private so that the click listener classes in this package can reach the view.
	 */
	SDCalendarView calendarView;// 声明控件
	private ImageButton prevButton, nextButton;
	TextView monthText;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with a null parent, so the layout's root layout parameters are not resolved
		// against the container.
		View view = inflater.inflate(R.layout.sd_oa_workschedule_calendar,
				null);
		bindViews(view);
		return view;
	}

	protected void bindViews(View view) {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		calendarView = (SDCalendarView) view.findViewById(R.id.cvCalender);// 获取控件对象

		calendarView.setSelectMore(false); // 单选模式
		prevButton = (ImageButton) view.findViewById(R.id.imCalendarLeft);
		monthText = (TextView) view.findViewById(R.id.tvCalendarMonth);
		nextButton = (ImageButton) view.findViewById(R.id.imCalendarRight);

		Date date;

		// Marks are set before the calendar data so that they are in place when the first month is
		// built. If parsing fails, the trace is printed and the calendar keeps its earlier data.
		try {
			ArrayList<String> list = new ArrayList<String>(); 
			/***************标记日期，list.add()*************/ 
			list.add("2015-04-09"); 
			list.add("2015-04-13"); 
			list.add("2015-04-16");  
			calendarView.markDates(list); 
			/***************初始化日历日期*****************/
			date = dateFormat.parse("2015-01-01");
			calendarView.setCalendarData(date); // 初始化日历数据
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// The returned string is split on "-". The first part is taken as the year and the second
		// as the month. A string with fewer than two parts would throw here.
		String month = calendarView.getYearAndmonth();
		String[] arr = month.split("-");
		monthText.setText(arr[0]+"年"+arr[1]+"月");
		
		// 点击事件
		prevButton.setOnClickListener(new MarchDemoClickListener(this));
		// Every listener gets this fragment so it can update calendarView and monthText when it
		// fires.
		nextButton.setOnClickListener(new MayDemoClickListener(this));
		calendarView.setOnItemClickListener(new DateItemClickListener(this));
	}
}
