/*
 * Sales-contract entry screen: the user fills in customer, contact, title, content, amount and
 * pay-cycle fields, picks the sign date from a popup, and chooses the customer and the pay plans
 * in other activities whose results return through onActivityResult. checkInput validates the
 * fields and copies them, along with the inherited user, department, company, copy and approver
 * values, into a new ContractBean. submitContract then posts that bean as form fields to
 * contract/save. checkInput must succeed before submitContract runs, because submitContract reads
 * the contract field that checkInput fills. The pay-plan result is held as JSON text in
 * arrangeBuffer until checkInput copies it.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ContractBean;
import com.minoto.marketing.bean.dao.PayPlanBean;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ContractActivity extends BaseNewsActivity implements DatePickerCallback {
	private TextAndEditView signCompanyView;
	private TextAndEditView signPeopleView;
	private TextAndEditView contactView;
	private TextAndEditView contractTitleView;
	private TextAndEditView contentView;
	private TextAndEditView moneyView;
	private TextAndEditView payCycleView;
	private LinearLayout payCycleLayout;
	/**
	 * Built by checkInput and null until the first successful check; submitContract reads it.
	 */
	private ContractBean contract;
	private DatePickerPopup datePicker;
	private View decorView;
	/**
	 * JSON array text of the chosen pay plans; it is rebuilt on every pay-plan result and copied
	 * into the contract by checkInput.
	 */
	private StringBuffer arrangeBuffer;
	/**
	 * Id of the chosen customer, 0 until one is picked; it is sent as cusId.
	 */
	private int customerId;
	/**
	 * Last customer selection, sent back to the customer list under "selecteddata" when that list
	 * is opened again.
	 */
	private ArrayList<SDCustomerCompanyEntity> selectedCustomers;

	/**
	 * Sends every contract field as a POST body parameter. Numbers go through String.valueOf, so a
	 * money value of 1000 is sent as "1000.0" and ids are sent as their decimal text.
	 * ContractSubmitCallback handles the reply.
	 */
	final void submitContract() {
		String string = UrlBuilder.create().append("contract").append("save")
				.toString();
		List<NameValuePair> arrayList = new ArrayList();
		arrayList.add(new BasicNameValuePair("title", this.contract.getTitle()));
		arrayList.add(new BasicNameValuePair("cusName",
				this.contract.getCusName()));
		arrayList.add(new BasicNameValuePair("money", String.valueOf(this.contract
				.getMoney())));
		arrayList.add(new BasicNameValuePair("signTime",
				this.contract.getSignTime()));
		arrayList.add(new BasicNameValuePair("owner", this.contract.getOwner()));
		arrayList.add(new BasicNameValuePair("cusContact", this.contract
				.getCusContact()));
		arrayList.add(new BasicNameValuePair("content", this.contract.getContent()));
		arrayList.add(new BasicNameValuePair("cusPhone", this.contract.getCusPhone()));
		arrayList.add(new BasicNameValuePair("userId", String.valueOf(this.contract
				.getUserId())));
		arrayList.add(new BasicNameValuePair("deptId", String.valueOf(this.contract
				.getDeptId())));
		arrayList.add(new BasicNameValuePair("deptName", this.contract.getDeptName()));
		arrayList.add(new BasicNameValuePair("companyId", String.valueOf(this.contract
				.getCompanyId())));
		arrayList.add(new BasicNameValuePair("cc", this.contract.getCcStr()));
		// The approver pair is added only for a positive approver id, so a contract without an
		// approver omits both keys.
		if (this.contract.getApprovalUserId() > 0) {
			arrayList.add(new BasicNameValuePair("approvalUserId", String
					.valueOf(this.contract.getApprovalUserId())));
			arrayList.add(new BasicNameValuePair("approvalUserName", this.contract
					.getApprovalUserName()));
		}
		arrayList
				.add(new BasicNameValuePair("arrange", this.contract.getArrange()));
		arrayList.add(new BasicNameValuePair("cusId", String.valueOf(this.contract
				.getCusId())));
		com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
		requestParams.addBodyParameter(arrayList);
		this.chatHelper
				.send(string, requestParams, true, new ContractSubmitCallback(this));
	}

	/**
	 * Returns false if any of the seven form fields is empty or the amount is not a number,
	 * leaving contract as it was. Otherwise it replaces contract with a new bean. The sign date,
	 * owner and department come from inherited views and are not among the fields checked here.
	 */
	final boolean checkInput() {
		if (TextUtils.isEmpty(this.signCompanyView.getContent())
				|| TextUtils.isEmpty(this.signPeopleView.getContent())
				|| TextUtils.isEmpty(this.contactView.getContent())
				|| TextUtils.isEmpty(this.contractTitleView.getContent())
				|| TextUtils.isEmpty(this.contentView.getContent())
				|| TextUtils.isEmpty(this.moneyView.getContent())
				|| TextUtils.isEmpty(this.payCycleView.getContent())) {
			return false;
		}
		double money;
		try {
			money = Double.parseDouble(this.moneyView.getContent());
		} catch (NumberFormatException e) {
			return false;
		}
		this.contract = new ContractBean();
		this.contract.setTitle(this.contractTitleView.getContent());
		this.contract.setCusName(this.signCompanyView.getContent());
		// The amount was parsed above; text such as "1,000" makes this method return false there.
		this.contract.setMoney(money);
		this.contract.setSignTime(this.dateView.getContent());
		this.contract.setOwner(this.userView.getContent());
		this.contract.setCusContact(this.signPeopleView.getContent());
		this.contract.setCusPhone(this.contactView.getContent());
		this.contract.setContent(this.contentView.getContent());
		// userId and companyId are held as text and parsed here, while deptId and approverId are
		// copied as they are.
		this.contract.setUserId(Long.parseLong(this.userId));
		this.contract.setDeptId(this.departmentId);
		this.contract
				.setDeptName(this.departmentView.getContent());
		this.contract.setCompanyId(Long.parseLong(this.companyId));
		this.contract.setCcStr(this.copyIds);
		this.contract.setApprovalUserId(this.approverId);
		this.contract
				.setApprovalUserName(this.approverName);
		this.contract
				.setArrange(this.arrangeBuffer.toString());
		this.contract.setCusId(this.customerId);
		return true;
	}

	/**
	 * Looks up the contract-specific fields first, because bindListeners uses these references.
	 */
	private void initContractViews() {
		this.signCompanyView = ((TextAndEditView) findViewById(R.id.tad_customer_sign_company));
		this.signPeopleView = ((TextAndEditView) findViewById(R.id.tad_customer_sign_people));
		this.contactView = ((TextAndEditView) findViewById(R.id.tad_customer_contact));
		this.contractTitleView = ((TextAndEditView) findViewById(R.id.tad_constract_title));
		this.contentView = ((TextAndEditView) findViewById(R.id.tad_constract_content));
		this.moneyView = ((TextAndEditView) findViewById(R.id.tad_constract_money));
		this.payCycleView = ((TextAndEditView) findViewById(R.id.tad_pay_cycle));
		this.payCycleLayout = ((LinearLayout) findViewById(R.id.ll_pay_cycle));
		bindListeners();
	}

	private void bindListeners() {
		// The pay-cycle field is disabled, so its text comes only from the pay-plan result; a tap
		// on the surrounding layout opens PayPlanActivity (request 1).
		this.payCycleView.setEnabled(false);
		this.payCycleLayout.setOnClickListener(this);
		this.dateView.setOnClickListener(this);
		// A tap on the company field opens the customer list (request 3); its add-customer action
		// goes to AddCustomerClickListener.
		this.signCompanyView.setOnClickListener(this);
		this.signCompanyView.setAddCustomerLinstener(new AddCustomerClickListener(this));
	}

	@Override
	public void onDateSelected(int year, int month, int day, String selectDate) {
		String str = "";
		if (month < 10) {
			str = "0" + month;
		} else {
			str = String.valueOf(month);
		}
		String str3 = "";
		if (day < 10) {
			str3 = "0" + day;
		} else {
			str3 = String.valueOf(day);
		}
		this.dateView.setValue(year + "-" + str + "-" + str3);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.contract_activity_layout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results leave the form unchanged.
		if (resultCode == RESULT_OK) {
			// Request codes: 1 returns pay plans under "payPlanBeanList", 2 a single customer
			// under "detail", and 3 a customer list under "SelectedData".
			switch (requestCode) {
			case 2:
				SDCustomerCompanyEntity entity = (SDCustomerCompanyEntity) data
						.getSerializableExtra("detail");
				if (entity != null) {
					this.customerId = entity.getcusCompId();
					signCompanyView
							.setValue(entity.getcompName());
					// A single customer replaces the whole selection with a one-item list, which
					// is what the next list opening receives.
					this.selectedCustomers = new ArrayList();
					this.selectedCustomers.add(entity);
				}
				break;
			case 3:
				this.selectedCustomers = ((ArrayList) data
						.getSerializableExtra("SelectedData"));
				// Only the first selected customer sets customerId and the shown name. An empty or
				// missing list leaves both unchanged, but selectedCustomers is still overwritten.
				if ((this.selectedCustomers != null) && (this.selectedCustomers.size() > 0)) {
					this.customerId = ((SDCustomerCompanyEntity) this.selectedCustomers.get(0))
							.getcusCompId();
					signCompanyView
							.setValue(((SDCustomerCompanyEntity) this.selectedCustomers.get(0))
									.getcompName());
				}
				break;
			case 1:
				// JSON array of the pay plans plus a comma-separated list of their periods
				this.arrangeBuffer = new StringBuffer();
				StringBuffer arg1 = new StringBuffer();
				this.arrangeBuffer.append("[");
				List<PayPlanBean> payPlanBeans = (List<PayPlanBean>) data
						.getSerializableExtra("payPlanBeanList");
				// The loop appends a comma after every plan except the last, found by its index.
				// For example, two plans with periods 1 and 2 give "[json1,json2]" and the
				// pay-cycle text "1,2". An empty list gives "[]" and empty text.
				int i = 0;
				for (PayPlanBean payPlanBean : payPlanBeans) {
					String str1 = this.helper.toJson(payPlanBean);
					arg1.append(payPlanBean.getQici());
					this.arrangeBuffer.append(str1);
					if (i == payPlanBeans.size() - 1) {
						break;
					}
					arg1.append(",");
					this.arrangeBuffer.append(",");
					++i;
				}
				this.arrangeBuffer.append("]");
				// The pay-cycle text is the comma-separated list of periods. It must be non-empty
				// for checkInput to pass.
				this.payCycleView.setValue(arg1.toString());
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch starts another screen with its own request code, which onActivityResult
		// matches.
		Intent localIntent = new Intent();
		switch (v.getId()) {
		case R.id.tad_customer_sign_company:
			localIntent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
			localIntent.setClass(this, SDCustomerListAllActivity.class);
			// The previous selection is attached only if one exists; on first open no selection
			// extra is sent.
			if (this.selectedCustomers != null) {
				localIntent.putExtra("selecteddata", this.selectedCustomers);
			}
			startActivityForResult(localIntent, 3);
			break;
		case R.id.tad_1:
			// The popup is placed at the bottom of the window's decor view, offset upward by its
			// own height.
			this.datePicker.showAtLocation(this.decorView, Gravity.BOTTOM, 0, -this.datePicker.getHeight());
			break;
		case R.id.ll_pay_cycle:
			localIntent.setClass(this, PayPlanActivity.class);
			startActivityForResult(localIntent, 1);
			break;
		}
	}

	@Override
	protected void initData() {
		this.decorView = getWindow().getDecorView();
		this.datePicker = new DatePickerPopup(this, this);
		addLeftIconAction(R.drawable.folder_back);
		this.titleView.setText("销售合同");
		addRightTextButton(getString(R.string.crm_contract_submit),
				new ContractSubmitClickListener(this));
		setDateHint(getString(R.string.crm_contract_sign_time));
		setDepartmentHint(getString(R.string.crm_contract_sign_department));
		setUserHint(getString(R.string.crm_contract_sign_people));
		initContractViews();
	}

	/**
	 * Dismissing the date popup without a choice leaves the current date text unchanged.
	 */
	@Override
	public void onCancel() {
	}
}
