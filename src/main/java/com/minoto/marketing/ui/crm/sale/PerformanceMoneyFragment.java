/*
 * Shows the paged money list and the running total on the performance overview screen. It reads
 * the user, year and month from the host activity's spinners, posts them to the performance
 * listMoney endpoint, and lets PerformanceMoneyHandler fill the adapter and the total text. The
 * adapter calls back into isDate, isInteger and months to format each row's time. The host must be
 * SDPerformanceOverviewActivity, since each request casts getActivity() to that type.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PerforMoneyEntity;
import com.minoto.marketing.bean.receiver.PerforMoneyInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PerformanceMoneyFragment extends BaseLoadMoreFragment {

	private TextView nameText;
	TextView totalText;
	private List<PerforMoneyEntity> moneyList;
	LayoutListAdapter<PerforMoneyEntity> moneyAdapter;

	/**
	 * Month names loaded from resources in initContentView; the adapter indexes this array with
	 * the month number minus one.
	 */
	String[] months;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_overviewlist;
	}

	@Override
	protected void initContentView(View view) {
		months = getResources().getStringArray(R.array.months);
		this.totalText = (TextView) view.findViewById(R.id.money);
		this.nameText = (TextView) view.findViewById(R.id.name);
		this.moneyList = new ArrayList<PerforMoneyEntity>();
		this.moneyAdapter = new PerformanceMoneyAdapter(this, getActivity(),
				moneyList, R.layout.fragment_overviewlist_item);
		listView.setAdapter(moneyAdapter);
	}

	@Override
	protected void requestData() {
		// Reloads using the current name and month spinner positions; the overview spinner
		// listener also calls this after the report type changes.
		SDPerformanceOverviewActivity mActivity = (SDPerformanceOverviewActivity) getActivity();
		loadPerformance(((SDPerformanceOverviewActivity) getActivity()).nameSpinner
				.getSelectedItemPosition(), mActivity.monthSpinner
				.getSelectedItemPosition());
	}

	/**
	 * spinnerPosition picks the user from the overview's name adapter; statPosition is the month
	 * spinner position and chooses between the month query and the year query.
	 */
	public void loadPerformance(int spinnerPosition, int statPosition) {
		String url = UrlBuilder.create().append("performance")
				.append("listMoney").toString();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", String
				.valueOf(((SDPerformanceOverviewActivity) getActivity()).nameAdapter
						.getItem(spinnerPosition).getUserId())));
		// Positions 0 to 11 use the month-total label and send listType 1, with pfeTime built from
		// the selected year item, a hyphen and the selected month item. Position 12 or above uses
		// the year-total label and sends listType 2, with the year followed by a fixed -02.
		if (statPosition < 12) {
			nameText.setText("本月合计:");
			params.add(new BasicNameValuePair("listType", String.valueOf(1)));
			params.add(new BasicNameValuePair("pfeTime",
					((SDPerformanceOverviewActivity) getActivity()).yearSpinner
							.getSelectedItem()
							+ "-"
							+ ((SDPerformanceOverviewActivity) getActivity()).monthSpinner
									.getSelectedItem()));
		} else {
			nameText.setText("本年合计:");
			params.add(new BasicNameValuePair("listType", String.valueOf(2)));
			params.add(new BasicNameValuePair("pfeTime",
					((SDPerformanceOverviewActivity) getActivity()).yearSpinner
							.getSelectedItem() + "-02"));
		}

		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter(params);

		// The post goes through the base fragment's httpHelper with the flag false; the handler,
		// not this method, updates the list and the total.
		httpHelper.post(url, requestParams, false,
				new PerformanceMoneyHandler(this, PerforMoneyInfo.class));
	}

	public boolean isDate(String date) {
		boolean convertSuccess = true;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d = format.parse(date);
			// Parsing alone is lenient, so the parsed date is formatted back and compared with the
			// input; a value without zero padding, or a month that lenient parsing rolls over,
			// formats back differently and fails.
			if (!date.equals(format.format(d))) {
				convertSuccess = false;
			}
		} catch (Exception e) {
			// 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
			convertSuccess = false;
		}
		return convertSuccess;
	}

	/**
	 * Accepts anything Integer.parseInt accepts, including a leading minus sign; null also gives
	 * false, because parseInt throws NumberFormatException for it.
	 */
	public boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

}
