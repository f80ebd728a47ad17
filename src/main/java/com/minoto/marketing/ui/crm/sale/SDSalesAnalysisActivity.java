/*
 * Sales analysis screen with two views that share one WebView: chance analysis, shown first, and
 * situation analysis, switched from the top menu by MenuItemClickHandler. Each view has its own
 * filter bar of spinners, with name and year plus month for chances, and its own OK button.
 * loadChance and loadSituation put up a local loading page and post the filters to the server.
 * ChanceAnalysisCallback or SituationAnalysisCallback then draws the returned HTML or an error
 * page. Both name spinners share one user list, whose first two entries are inserted in initViews.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDSalesAnalysisActivity extends BaseActivity {

	MenuPopupWindow menuView;

	List<MyMenuItem> menuItems;

	/**
	 * tabs holds the situation filters and tabs2 the chance filters; only one is visible at a
	 * time.
	 */
	LinearLayout tabs, tabs2;

	/**
	 * Forty year labels, filled in initViews starting fifteen years before the current year, so
	 * index 15 is the current year.
	 */
	private String[] yearNames = new String[40];

	private String[] monthNames;

	private int currentYear;
	private int currentMonth;

	private LayoutListAdapter<SDUserEntity> situationAdapter;

	private LayoutListAdapter<SDUserEntity> chanceAdapter;

	/**
	 * Users managed by the current user, with the 全部 entry at 0 and the current user at 1 once
	 * initViews runs; both name adapters use this same list.
	 */
	List<SDUserEntity> users = new ArrayList<SDUserEntity>();

	Spinner nameSpinner, chanceNameSpinner;

	private Spinner yearSpinner, chanceYearSpinner;

	Spinner chanceMonthSpinner;

	private LinearLayout situationOk;
	private LinearLayout chanceOk;
	WebView analysisWebView;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_sales_analysis;
	}

	void loadSituation(int pos) {
		analysisWebView.loadUrl("file:///android_asset/Loading.html");
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// Position 0 is the 全部 entry, whose id is the logged-in user's own, so all=1 is what tells
		// it apart from picking the current user at position 1.
		if (pos == 0) {
			pairs.add(new BasicNameValuePair("userId", String
					.valueOf(situationAdapter.getItem(pos).getUserId())));

			pairs.add(new BasicNameValuePair("all", "1"));
		} else {
			pairs.add(new BasicNameValuePair("userId", String
					.valueOf(situationAdapter.getItem(pos).getUserId())));
		}

		pairs.add(new BasicNameValuePair("companyId", companyId));
		pairs.add(new BasicNameValuePair("viewName", "mobile"));

		// The year is sent as the selected spinner text, not as its index.
		pairs.add(new BasicNameValuePair("year", String.valueOf(yearSpinner
				.getSelectedItem())));

		String url = UrlBuilder.create()
				.setBuffer(new StringBuffer(ServerConfig.serverUrl))
				.append("pages").append("TperformanceAnalysis")
				.append("condition.do").toString();

		RequestParams params = new RequestParams();
		params.addBodyParameter(pairs);
		// The reply arrives in SituationAnalysisCallback, which replaces the loading page set
		// above.
		chatHelper.request(url, params, false,
				new SituationAnalysisCallback(this, false));
	}

	void loadChance(int pos, int monthPos) {
		analysisWebView.loadUrl("file:///android_asset/Loading.html");
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (pos == 0) {
			pairs.add(new BasicNameValuePair("userId", String
					.valueOf(chanceAdapter.getItem(pos).getUserId())));

			pairs.add(new BasicNameValuePair("all", "1"));
		} else {
			pairs.add(new BasicNameValuePair("userId", String
					.valueOf(chanceAdapter.getItem(pos).getUserId())));
		}

		pairs.add(new BasicNameValuePair("companyId", companyId));
		pairs.add(new BasicNameValuePair("viewName", "mobile"));
		// The chance view names its year parameter resultYear, unlike year in loadSituation.
		pairs.add(new BasicNameValuePair("resultYear", String.valueOf(chanceYearSpinner
				.getSelectedItem())));
		String url = UrlBuilder.create()
				.setBuffer(new StringBuffer(ServerConfig.serverUrl))
				.append("pages").append("TperformanceAnalysis")
				.append("chance.do").toString();
		// Month positions below 12 send the selected month text as resultMonth; any entry of
		// month_array at position 12 or later sends no month.
		if (monthPos < 12) {
			pairs.add(new BasicNameValuePair("resultMonth", String
					.valueOf(chanceMonthSpinner.getSelectedItem())));
		}

		RequestParams params = new RequestParams();
		params.addBodyParameter(pairs);
		chatHelper.request(url, params, false, new ChanceAnalysisCallback(
				this, false));
	}

	/**
	 * This helper and setupSecondarySpinner differ only in row layout: spinner_item for the
	 * situation bar and spinner_item2 for the chance bar.
	 */
	private void setupSpinner(Spinner spin, String[] datas) {
		ArrayAdapter<String> adspin = new ArrayAdapter<String>(this,
				R.layout.spinner_item, R.id.spinner_text, datas);
		spin.setAdapter(adspin);
	}

	private void setupSecondarySpinner(Spinner spin, String[] datas) {
		ArrayAdapter<String> adspin = new ArrayAdapter<String>(this,
				R.layout.spinner_item2, R.id.spinner_text, datas);
		spin.setAdapter(adspin);
	}


	/**
	 * Menu order matters: MenuItemClickHandler treats position 0 as the chance view and any other
	 * position as situation, and initViews titles the screen from entry 0.
	 */
	private void initMenu() {
		menuItems = new ArrayList<MyMenuItem>();
		menuItems.add(new MyMenuItem("销售机会", R.drawable.topmenu_chance));
		menuItems.add(new MyMenuItem("客户情况", R.drawable.topmenu_comp));

		menuView = new MenuPopupWindow(this, menuItems);
		menuView.setOnItemClickListener(new MenuItemClickHandler(this));
	}

	@Override
	protected void initViews() {
		initMenu();
		addRightIconButton(R.drawable.add, new SalesAnalysisClickListener(this));
		setTopTitle(menuItems.get(0).getValue());
		addLeftIconAction(R.drawable.folder_back);

		nameSpinner = (Spinner) findViewById(R.id.spinner_name);
		yearSpinner = (Spinner) findViewById(R.id.spinner_year);
		chanceMonthSpinner = (Spinner) findViewById(R.id.spinner_chancemonth);
		chanceNameSpinner = (Spinner) findViewById(R.id.spinner_chancename);
		chanceYearSpinner = (Spinner) findViewById(R.id.spinner_chanceyear);

		situationOk = (LinearLayout) findViewById(R.id.situation_ok);
		chanceOk = (LinearLayout) findViewById(R.id.chance_ok);

		situationOk.setOnClickListener(this);
		chanceOk.setOnClickListener(this);

		tabs = (LinearLayout) findViewById(R.id.tabs);
		tabs2 = (LinearLayout) findViewById(R.id.tabs2);
		analysisWebView = (WebView) findViewById(R.id.analysis_webView);
		analysisWebView.getSettings().setJavaScriptEnabled(true);
		analysisWebView.getSettings().setLoadWithOverviewMode(true);

		// If the query throws, users keeps its empty initial list, and the spinners still get the
		// 全部 and current-user entries.
		try {
			users = dbUtils
					.findAll(Selector.from(SDUserEntity.class).where("MANAGER_ID", "=", userId));
		} catch (DbException e) {
			e.printStackTrace();
		}

		monthNames = getResources().getStringArray(R.array.month_array);
		Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1; the selection below subtracts it again to
		// get the spinner index.
		currentMonth = c.get(Calendar.MONTH) + 1;
		for (int i = 0; i < 40; i++) {
			// Example: with current year Y, yearNames[0] is Y-15, yearNames[15] is Y and
			// yearNames[39] is Y+24.
			yearNames[i] = String.valueOf(currentYear - 15 + i);
		}

		SDUserEntity allUser = new SDUserEntity();
		// userId must parse as an int; a non-numeric id throws NumberFormatException here.
		allUser.setUserId(Integer.parseInt(userId));
		allUser.setRealName("全部");

		// Inserting at 0 twice leaves allUser first and currentUser second.
		users.add(0, currentUser);
		users.add(0, allUser);

		situationAdapter = new SituationUserAdapter(this, this, users,
				R.layout.spinner_item);
		chanceAdapter = new ChanceUserAdapter(this, this, users,
				R.layout.spinner_item2);

		nameSpinner.setAdapter(situationAdapter);
		setupSpinner(yearSpinner, yearNames);

		chanceNameSpinner.setAdapter(chanceAdapter);
		setupSecondarySpinner(chanceYearSpinner, yearNames);

		setupSecondarySpinner(chanceMonthSpinner, monthNames);

		// Index 15 selects the current year in both year spinners.
		yearSpinner.setSelection(15, true);
		chanceYearSpinner.setSelection(15, true);
		chanceMonthSpinner.setSelection(currentMonth - 1, true);

		// The screen opens on the chance view, matching the title taken from menu entry 0.
		tabs2.setVisibility(View.VISIBLE);
		tabs.setVisibility(View.GONE);
		loadChance(chanceNameSpinner.getSelectedItemPosition(),
				chanceMonthSpinner.getSelectedItemPosition());

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.situation_ok:
			loadSituation(nameSpinner.getSelectedItemPosition());
			break;
		case R.id.chance_ok:
			loadChance(chanceNameSpinner.getSelectedItemPosition(),
					chanceMonthSpinner.getSelectedItemPosition());
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (analysisWebView != null) {
			analysisWebView.destroy();
		}
		super.onDestroy();
	}

}
