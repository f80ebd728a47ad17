/*
 * Form for entering a contract's pay plans: period, proportion, amount, date, conditions and
 * remark, with entries listed below through PayPlanAdapter over payPlans. The period is chosen in
 * SDCommSelectedActivity from the nper_array resource and comes back as an index; the date comes
 * from a popup, so neither field is typed. checkInput turns the form into a new PayPlanBean in
 * payPlan, and resetForm clears the form and the bottom menu label. The bottom menu shows the
 * chosen period on its left and a confirm action on its right, and its listener is
 * PayPlanFormVisibilityListener.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PayPlanBean;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.BottomMenuView;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;

import java.util.ArrayList;
import java.util.List;

public class PayPlanActivity extends BaseActivity implements DatePickerCallback {
	private TextAndEditView nperView;
	private TextAndEditView scaleView;
	private TextAndEditView moneyView;
	private TextAndEditView timeView;
	private TextAndEditView conditionsView;
	private TextAndEditView remarkView;
	private View decorView;
	private DatePickerPopup datePicker;
	private ListView listView;
	LinearLayout titleLayout;
	private BottomMenuView bottomMenu;
	/**
	 * Entries shown in the list; the adapter is built over this list.
	 */
	List<PayPlanBean> payPlans = new ArrayList<PayPlanBean>();
	LayoutListAdapter<PayPlanBean> adapter;
	/**
	 * Period labels in resource order; the selector's returned index is looked up here.
	 */
	ArrayList<String> nperList = new ArrayList<String>();

	private void loadNperList() {
		String[] values = getResources().getStringArray(R.array.nper_array);
		for (String string : values) {

			nperList.add(string);
		}
	}

	private void bindViews() {
		nperView = (TextAndEditView) findViewById(R.id.tad_pay_nper);
		scaleView = (TextAndEditView) findViewById(R.id.tad_pay_scale);
		moneyView = (TextAndEditView) findViewById(R.id.tad_pay_money);
		timeView = (TextAndEditView) findViewById(R.id.tad_pay_time);
		conditionsView = (TextAndEditView) findViewById(R.id.tad_pay_conditions);
		remarkView = (TextAndEditView) findViewById(R.id.tad_remark);
		listView = (ListView) findViewById(R.id.listview);
		titleLayout = (LinearLayout) this
				.findViewById(R.id.pay_plan_table_title);
		bottomMenu = (BottomMenuView) findViewById(R.id.bottom_menu);

		bottomMenu.setLeftName("期数");
		bottomMenu.setLeftIcon(R.drawable.pay_plan_nper_icon);
		bottomMenu.setRightIcon(R.drawable.pay_plan_ok);
		bottomMenu.setRightName("确定");

		// The adapter is created only once and is handed the payPlans list.
		if (adapter == null) {
			adapter = new PayPlanAdapter(this, this, payPlans,
					R.layout.pay_plan_list_item_layout);
		}
		listView.setAdapter(adapter);

		setListeners();
	}

	private void setListeners() {
		// The period and date fields are disabled, and their clicks go to onClick, which opens the
		// period selector or the date popup.
		nperView.setEnabled(false);
		nperView.setOnClickListener(this);
		timeView.setEnabled(false);
		timeView.setOnClickListener(this);
		bottomMenu.setListener(new PayPlanFormVisibilityListener(this));
	}

	/**
	 * Clears all six fields, removes focus from the typed ones, and restores the bottom menu's
	 * default period label.
	 */
	final void resetForm() {
		nperView.setValue("");
		scaleView.setValue("");
		moneyView.setValue("");
		timeView.setValue("");
		conditionsView.setValue("");
		remarkView.setValue("");
		remarkView.clearFocus();
		moneyView.clearFocus();
		conditionsView.clearFocus();
		scaleView.clearFocus();
		bottomMenu.setLeftName("期数");
	}

	PayPlanBean payPlan;
	boolean inputValid;
	boolean isSaved;
	private int selectedIndex;

	/**
	 * Remark is optional; the other five fields must be non-empty. Amount and proportion are
	 * stored as the entered text without parsing. On failure payPlan keeps its earlier value.
	 */
	final boolean checkInput() {
		if (TextUtils.isEmpty(nperView.getContent())
				|| TextUtils.isEmpty(scaleView.getContent())
				|| TextUtils.isEmpty(moneyView.getContent())
				|| TextUtils.isEmpty(timeView.getContent())
				|| TextUtils.isEmpty(conditionsView.getContent())) {
			return false;
		}

		payPlan = new PayPlanBean();
		payPlan.setCondition(conditionsView.getContent());
		payPlan.setMoney(moneyView.getContent());
		payPlan.setProportion(scaleView.getContent());
		payPlan.setQici(nperView.getContent());
		payPlan.setRemark(remarkView.getContent());
		payPlan.setRealTime(timeView.getContent());

		return true;
	}

	/**
	 * Uses the same zero-padding as the contract form, so month 3 and day 7 become year-03-07.
	 */
	@Override
	public void onDateSelected(int year, int month, int day, String selectDate) {
		String str = "";
		if (month < 10) {
			str = "0" + month;
		} else
			str = String.valueOf(month);

		String str1 = "";
		if (day < 10) {
			str1 = "0" + day;
		} else
			str1 = String.valueOf(day);
		timeView.setValue(year + "-" + str + "-" + str1);
	}

	@Override
	protected void initViews() {
		decorView = getWindow().getDecorView();
		datePicker = new DatePickerPopup(this, this);
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.pay_plan));
		loadNperList();
		bindViews();
	}

	@Override
	protected int getLayoutId() {

		return R.layout.pay_plan_activity_layout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// The selector returns the chosen index, and a missing extra gives 0, the first
				// period. The label is shown both in the field and in the bottom menu.
				selectedIndex = data.getIntExtra("result_data", 0);
				nperView.setValue(nperList.get(selectedIndex));
				bottomMenu.setLeftName(nperList.get(selectedIndex));
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own views first.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tad_pay_nper:
			Intent intent = new Intent(this, SDCommSelectedActivity.class);
			// Passes the full period list and the selector's title to the selection screen.
			intent.putExtra("init_data", nperList);
			intent.putExtra("title", "付款期数");
			startActivityForResult(intent, 1);
			break;
		case R.id.tad_pay_time:
			datePicker.showAtLocation(decorView, Gravity.BOTTOM, 0,
					-datePicker.getHeight());
			break;
		}
	}

	/**
	 * Dismissing the date popup leaves the date field as it was.
	 */
	@Override
	public void onCancel() {

	}
}
