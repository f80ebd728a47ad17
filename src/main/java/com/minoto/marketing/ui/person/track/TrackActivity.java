/*
 * Work-track screen. Spinners pick a person and a date, and the OK button asks both the list
 * fragment and the map fragment to reload that person's track for that day. The person list holds
 * the logged-in user first, followed by users whose MANAGER_ID equals the logged-in user's id.
 * Years cover twenty before to nineteen after the current year, months are 01 to 12, and
 * MonthSelectedListener fills in the days. The bottom menu switches the pager between the list
 * page and the map page, and the top-right button opens the outing menu.
 */
package com.minoto.marketing.ui.person.track;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.view.BottomMenuView;
import com.minoto.marketing.view.CustomeViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 轨迹Activity
 */
public class TrackActivity extends BaseFragmentActivity {

	private Button okButton;
	private Spinner nameSpinner, monthSpinner, daySpinner;
	/**
	 * Package-visible so that MonthSelectedListener can read the chosen year.
	 */
	Spinner yearSpinner;
	private ArrayAdapter<String> yearAdapter, monthAdapter;
	/**
	 * dayAdapter and days are refilled by MonthSelectedListener, and days stays empty until a
	 * month selection fires.
	 */
	ArrayAdapter<String> dayAdapter;
	private ArrayList<String> years = new ArrayList<String>();
	private ArrayList<String> months = new ArrayList<String>();
	ArrayList<String> days = new ArrayList<String>();

	private LayoutListAdapter<SDUserEntity> userAdapter;
	private List<SDUserEntity> users = new ArrayList<SDUserEntity>();
	
	CustomeViewPager viewPager;
	private BottomMenuView bottomMenu;
	/**
	 * TrackPagerAdapter reads this list, and the insertion order sets page indexes: the list
	 * fragment is page 0 and the map fragment is page 1, which TrackTabListener relies on.
	 */
	List<Fragment> fragments;
	
	private TrackListFragment trackFragment;
	private TrackMapFragment mapFragment;

	
	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.worktrack));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new TrackMenuClickListener(this));
		initViews12();
	}
	
	private void initViews12() {
		nameSpinner = (Spinner) findViewById(R.id.spinner_name);
		yearSpinner = (Spinner) findViewById(R.id.spinner_year);
		monthSpinner = (Spinner) findViewById(R.id.spinner_month);
		daySpinner = (Spinner) findViewById(R.id.spinner_day);
		okButton = (Button) findViewById(R.id.btn_ok);
		// The OK button is handled by this activity's own onClick below.
		okButton.setOnClickListener(this);
		
		viewPager = (CustomeViewPager) findViewById(R.id.id_viewpager);
		bottomMenu = (BottomMenuView) findViewById(R.id.bottom_menu);
		
		fragments = new ArrayList<Fragment>();
		trackFragment = new TrackListFragment();
		mapFragment = new TrackMapFragment();
		fragments.add(trackFragment);
		fragments.add(mapFragment);
		
		// The pager adapter reads fragments, so the list must be filled before this line.
		TrackPagerAdapter pagerAdapter = new TrackPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		bottomMenu.setListener(new TrackTabListener(this));
		
		
		try {
			// On a database error, the subordinates are skipped and users keeps its empty starting
			// list.
			users = dbUtils.findAll(com.lidroid.xutils.db.sqlite.Selector.from(SDUserEntity.class).where("MANAGER_ID", "=", userId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		SDUserEntity user = userDao.findUser(userId);
		// The logged-in user goes in at index 0, so the name spinner starts on them.
		users.add(0, user);
		userAdapter = new TrackUserAdapter(this, this, users, R.layout.spinner_item3);
		nameSpinner.setAdapter(userAdapter);
		
		Calendar c = Calendar.getInstance();// 获取当前时间日期
		// Forty entries starting twenty years back. In 2024, for example, this gives 2004 through
		// 2043, and selection 20 below is the current year.
		for (int i = 0; i < 40; i++) {
			years.add(""+(c.get(Calendar.YEAR) - 20 + i));
		}
		yearAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item3, R.id.spinner_text, years);
		yearSpinner.setAdapter(yearAdapter);
		yearSpinner.setSelection(20);
		
		for (int i = 1; i <= 12; i++) {
			// Zero-padded "01" to "12", so list position 0 is January, matching Calendar.MONTH in
			// MonthSelectedListener.
			months.add(""+(i < 10 ? "0" + i : i));
		}
		monthAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item3, R.id.spinner_text, months);
		monthSpinner.setAdapter(monthAdapter);
		dayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item3, R.id.spinner_text, days);
		daySpinner.setAdapter(dayAdapter);
		
		// Attached after all the adapters exist, because the listener refills days and notifies
		// dayAdapter.
		monthSpinner.setOnItemSelectedListener(new MonthSelectedListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_ok:
			SDUserEntity user = (SDUserEntity) nameSpinner.getSelectedItem();
			// Builds a date such as "2024-03-07" from the three spinners' selected strings.
			String date = (String) yearSpinner.getSelectedItem() + "-"
					+ (String) monthSpinner.getSelectedItem() + "-"
					+ (String) daySpinner.getSelectedItem();
			// Both fragments receive the same date and the chosen user's id, converted to a
			// string.
			trackFragment.refresh(date, String.valueOf(user.getUserId()));
			mapFragment.refresh(date, String.valueOf(user.getUserId()));
			break;
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.sd_me_track_layout;
	}

}
