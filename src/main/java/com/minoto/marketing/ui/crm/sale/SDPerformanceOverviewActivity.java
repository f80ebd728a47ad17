/*
 * Performance statistics screen with a pager of two fragments: a money list and a web chart. The
 * user picks a person, a year and a month from spinners. The OK button then reloads the chart
 * through loadReport and the list through the fragment's requestData. loadReport shows a local
 * loading page and then posts the choices to a monthly or yearly survey page. The reply goes to
 * OverviewLoadHandler. reportType is shared state that is sent as the report "type".
 */
package com.minoto.marketing.ui.crm.sale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.view.BottomMenuView;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 业绩统计
 * 
 */
public class SDPerformanceOverviewActivity extends BaseFragmentActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.sd_performance_overview;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	/**
	 * Page order is fixed: the list fragment is added first and the chart fragment second.
	 */
	List<Fragment> fragments;
	Fragment listFragment;
	Fragment webFragment;
	/**
	 * Exactly 40 year labels, filled in initViews.
	 */
	private String[] years = new String[40];
	public Spinner nameSpinner;
	public Spinner yearSpinner;
	public Spinner monthSpinner;
	private String[] monthNames;
	private int currentYear;
	private int currentMonth;
	private LinearLayout okButton;
	WebView webView;

	private PercentLinearLayout contentLayout;
	MenuPopupWindow menuView;
	/**
	 * Top menu entries; the first one's label becomes the initial title.
	 */
	public List<MyMenuItem> menuItems;

	ViewPager viewPager;

	private BottomMenuView selectMenu;

	/**
	 * Backs nameSpinner, so a spinner position maps directly to an entry in users.
	 */
	public LayoutListAdapter<SDUserEntity> nameAdapter;
	List<SDUserEntity> users = new ArrayList<SDUserEntity>();

	/**
	 * Binds plain string data to a spinner using the shared spinner item layout.
	 */
	private void setSpinnerData(Spinner spinner, String[] data) {
		spinner.setAdapter(new ArrayAdapter(this, R.layout.spinner_item2, R.id.spinner_text, data));
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		nameSpinner = (Spinner) findViewById(R.id.spinner_name);
		yearSpinner = (Spinner) findViewById(R.id.spinner_year);
		monthSpinner = (Spinner) findViewById(R.id.spinner_month);
		okButton = (LinearLayout) findViewById(R.id.perf_ok);
		contentLayout = (PercentLinearLayout) findViewById(R.id.layout_cont);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		selectMenu = (BottomMenuView) findViewById(R.id.select_menu);

		okButton.setOnClickListener(this);
		selectMenu.setListener(new OverviewTabListener(this));

		initMenu();
		addRightIconButton(R.drawable.add, new OverviewMenuListener(this));

		try {
			// Loads local users whose MANAGER_ID equals the current user. On DbException the error
			// is printed and users keeps its earlier value.
			users = dbUtils.findAll(com.lidroid.xutils.db.sqlite.Selector.from(SDUserEntity.class).where("MANAGER_ID", "=", userId));
		} catch (DbException e) {
			e.printStackTrace();
		}

		monthNames = getResources().getStringArray(R.array.month_array);
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so 1 is added to get 1 to 12.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		// Years run from 15 before the current year to 24 after it. Index 15 is the current year,
		// which the year spinner selects below.
		for (int i = 0; i < 40; i++) {
			years[i] = String.valueOf(currentYear - 15 + i);
		}

		SDUserEntity allUser = new SDUserEntity();
		allUser.setUserId(Integer.parseInt(userId));
		allUser.setRealName("全部");
		// Puts the current user at position 0, which is also the spinner's default selection.
		users.add(0, currentUser);
		nameAdapter = new UserSpinnerAdapter(this, this, users, R.layout.spinner_item2);
		nameSpinner.setAdapter(nameAdapter);

		setSpinnerData(yearSpinner, years);
		setSpinnerData(monthSpinner, monthNames);

		yearSpinner.setSelection(15, true);
		// Selects the current month; for a current month of 1, that is index 0.
		monthSpinner.setSelection(currentMonth - 1, true);

		fragments = new ArrayList<Fragment>();
		listFragment = new PerformanceMoneyFragment();
		webFragment = new OverviewChartFragment();
		// The chart fragment receives the starting spinner positions as arguments.
		Bundle bundle = new Bundle();
		bundle.putInt("namePosition", nameSpinner.getSelectedItemPosition());
		bundle.putInt("monthPosition", monthSpinner.getSelectedItemPosition());
		webFragment.setArguments(bundle);
		fragments.add(listFragment);
		fragments.add(webFragment);
		viewPager.setAdapter(new OverviewPagerAdapter(this, getSupportFragmentManager()));

	}

	/**
	 * The top menu has two report kinds. The title starts as the first one's label.
	 */
	private void initMenu() {
		menuItems = new ArrayList<MyMenuItem>();
		menuItems.add(new MyMenuItem("现金收入", R.drawable.topmenu_money_income));
		menuItems.add(new MyMenuItem("合同金额", R.drawable.topmenu_contract_income));
		menuView = new MenuPopupWindow(this, menuItems);
		menuView.setOnItemClickListener(new OverviewSpinnerListener(this));
		setTopTitle(menuItems.get(0).getValue());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.perf_ok:
			// The chart and the list are both refreshed from the current spinner choices.
			loadReport(nameSpinner.getSelectedItemPosition(), monthSpinner.getSelectedItemPosition());
			((PerformanceMoneyFragment) listFragment).requestData();
			break;
		default:
			break;
		}
	}

	/**
	 * Sent as the "type" parameter and starts at 1.
	 */
	public int reportType = 1;

	/**
	 * Loads a local asset first so the chart page shows a loading view until the reply arrives.
	 */
	public void loadReport(int namePosition, int monthPosition) {
		((OverviewChartFragment) webFragment).loadContent("file:///android_asset/Loading.html", true);// 加载动画demo

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// The user id comes from the entry at the chosen spinner position.
		nvps.add(new BasicNameValuePair("userId", String.valueOf(nameAdapter.getItem(namePosition).getUserId())));
		nvps.add(new BasicNameValuePair("companyId", companyId));
		nvps.add(new BasicNameValuePair("viewName", "mobile"));
		nvps.add(new BasicNameValuePair("type", "" + reportType));
		// The year and month are sent as the spinner's displayed text, not as positions.
		nvps.add(new BasicNameValuePair("resultYear", String.valueOf(yearSpinner.getSelectedItem())));
		
		String reportUrl = "";
		// Positions 0 to 11 request the monthly survey with resultMonth. Any later month_array
		// position requests the yearly survey and sends no month. For example, 11 gives monthly
		// and 12 gives yearly.
		if (monthPosition < 12) {
			// Both survey URLs are built from ServerConfig.serverUrl, not from the default
			// UrlBuilder base.
			reportUrl = UrlBuilder.create().setBuffer(new StringBuffer(ServerConfig.serverUrl)).append("pages").append("TperformancePlan").append("survey.do").toString();
			nvps.add(new BasicNameValuePair("resultMonth", String.valueOf(monthSpinner.getSelectedItem())));
		} else {
			reportUrl = UrlBuilder.create().setBuffer(new StringBuffer(ServerConfig.serverUrl)).append("pages").append("TperformancePlan").append("surveyYear.do").toString();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter(nvps);
		chatHelper.post(reportUrl, params, false, new OverviewLoadHandler(this, false));
	}

}
