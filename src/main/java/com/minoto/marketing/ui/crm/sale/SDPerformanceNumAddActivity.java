/*
 * Form for entering a new performance-count report. It takes a customer, a sale date, a
 * description, cash income, an amount and a remark. The customer comes back from
 * SDCustomerListAllActivity through onActivityResult, and the date comes from a DatePickerPopup
 * through onDateSelected. initData must run first, because every view field and the popup are
 * assigned there. PerformanceSaveListener, attached to the submit button, is expected to call
 * validateInput before saving.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 添加业绩量
 * 
 */
public class SDPerformanceNumAddActivity extends BaseNewsActivity implements DatePickerCallback {
	/**
	 * The window decor view, used as the anchor when the date popup is shown.
	 */
	private View rootView;
	private DatePickerPopup datePickerDialog;

	@Override
	protected int getContentLayoutId() {
		return R.layout.sd_performance_num_detail;
	}

	TextAndEditView customerView;
	TextAndEditView timeView;
	TextAndEditView descView;
	TextAndEditView finishView;
	TextAndEditView moneyView;
	TextAndEditView remarkView;

	/**
	 * Request codes used to tell customer-picker results apart in onActivityResult.
	 */
	private final int REQUEST_CUSTOMER = 1001;
	private final int REQUEST_CUSTOMER_MULTI = 1002;

	/**
	 * The last chosen customer, plus the whole multi-selection, which is sent back to the picker
	 * the next time it opens.
	 */
	private SDCustomerCompanyEntity selectedCompany;
	private List<SDCustomerCompanyEntity> selectedCompanies;
	
	/**
	 * Stays 0 until a customer is picked.
	 */
	int customerCompanyId;

	/**
	 * Checks fields in order and stops at the first empty one with a toast. The amount and remark
	 * fields are never checked, so they may be left empty.
	 */
	final boolean validateInput() {
		if (TextUtils.isEmpty(customerView.getContent())) {
			ToastUtil.showShort("请输入客户名称");
			return false;
		} else if (TextUtils.isEmpty(timeView.getContent())) {
			ToastUtil.showShort("请输入销售日期");
			return false;
		} else if (TextUtils.isEmpty(descView.getContent())) {
			ToastUtil.showShort("请输入销售说明");
			return false;
		} else if (TextUtils.isEmpty(finishView.getContent())) {
			ToastUtil.showShort("请输入现金收入");
			return false;
		}
		return true;
	}

	@Override
	public void onDateSelected(int year, int monthOfYear, int dayOfMonth, String date) {
		// Pads each part to two digits. For example, year 2020, month 3, day 7 gives "2020-03-07",
		// and month 12 stays "12". The value is used exactly as the picker passes it.
		String month = 10 > monthOfYear ? "0" + monthOfYear : String.valueOf(monthOfYear);
		String day = 10 > dayOfMonth ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
		timeView.setValue(year + "-" + month + "-" + day);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers leave the current customer untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CUSTOMER:
				selectedCompany = (SDCustomerCompanyEntity) data.getSerializableExtra("detail");// 前面activity传过来的data数据key
				if (selectedCompany != null) {
					customerView.setValue(selectedCompany.getcompName());
					customerCompanyId = selectedCompany.getcusCompId();
				}
				break;
			case REQUEST_CUSTOMER_MULTI:
				// An empty or null selection is ignored. Otherwise only the first chosen company
				// fills the field and customerCompanyId.
				selectedCompanies = (List<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
				if (selectedCompanies != null && !selectedCompanies.isEmpty()) {
					selectedCompany = selectedCompanies.get(0);
					customerView.setValue(selectedCompany.getcompName());
					customerCompanyId = selectedCompany.getcusCompId();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.perf_detail_cusCompany:
			intent = new Intent();
			intent.setClass(SDPerformanceNumAddActivity.this, SDCustomerListAllActivity.class);
			// The value 3 tells the customer list which caller opened it.
			intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);// 区分fromwhere
			// 把已经选中客户的数据传过去
			if (selectedCompanies != null) {
				// Passes the earlier selection back so the picker can show it as already chosen.
				intent.putExtra("selecteddata", (Serializable) selectedCompanies);// 把已经选中的数据传过去
			}
			// Always uses the multi-select request code, so results arrive in the
			// REQUEST_CUSTOMER_MULTI branch.
			startActivityForResult(intent, REQUEST_CUSTOMER_MULTI);
			break;
		case R.id.perf_detail_time:
			// Shown at the bottom of the window. The y offset is minus the popup's height.
			datePickerDialog.showAtLocation(rootView, Gravity.BOTTOM, 0, -datePickerDialog.getHeight());
			break;
		}
	}

	@Override
	protected void initData() {
		rootView = getWindow().getDecorView();
		datePickerDialog = new DatePickerPopup(this, this);
		// Only the date wheels stay visible, which matches the year-month-day value built in
		// onDateSelected.
		datePickerDialog.hideTimeWheel();

		setTopTitle(getString(R.string.performance_num));
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(getString(R.string.crm_chance_submit), new PerformanceSaveListener(this));
		setDateHint("报告时间");
		setDepartmentHint("报告部门");
		setUserHint("报告人");
		customerView = (TextAndEditView) findViewById(R.id.perf_detail_cusCompany);
		timeView = (TextAndEditView) findViewById(R.id.perf_detail_time);
		descView = (TextAndEditView) findViewById(R.id.perf_detail_desc);
		finishView = (TextAndEditView) findViewById(R.id.perf_detail_pfeFinish);
		moneyView = (TextAndEditView) findViewById(R.id.perf_detail_money);
		remarkView = (TextAndEditView) findViewById(R.id.perf_detail_remark);

		// Disabled so the date can only be set through the picker, while taps still reach onClick.
		timeView.setEnabled(false);
		timeView.setOnClickListener(this);
		customerView.setAddCustomerLinstener(new CustomerAddClickListener(this));
		customerView.setOnClickListener(this);
	}

	/**
	 * Dismissing the date picker changes nothing.
	 */
	@Override
	public void onCancel() {}
}
