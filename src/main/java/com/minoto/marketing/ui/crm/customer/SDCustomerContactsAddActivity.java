/*
 * Shows a customer contact form that either views an existing contact (linkerId extra above 0) or
 * adds a new one with a submit button. The company row opens a customer list under request code 1.
 * Results under codes 1 and 2 set customerCompanyId and copy the company's name, website, address
 * and telephone into read-only fields. When a company id is passed without a contact, the company
 * detail is requested to prefill them. validateInput checks required fields and the optional phone
 * and email formats, and saveContact posts the contact with the chosen company id.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.RegexUtils;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;

/**
 * 添加或查看客户联系人
 */
public class SDCustomerContactsAddActivity extends BaseActivity {

	Button submitButton;

	TextAndEditView nameView;

	TextAndEditView positionView;

	TextAndEditView deptView;

	TextAndEditView cellView;

	TextAndEditView emailView;

	TextAndEditView companyView;

	TextAndEditView websiteView;

	TextAndEditView addressView;

	TextAndEditView telephoneView;

	SDCustomerCompanyEntity companyEntity = new SDCustomerCompanyEntity();

	/**
	 * From contact_add; only when true is the company row made clickable and its add button shown.
	 */
	private boolean isAddMode;

	/**
	 * Last chosen company, kept so that reopening the customer list can pass it as selecteddata.
	 */
	private ArrayList<SDCustomerCompanyEntity> selectedCompanies;

	int customerCompanyId;

	/**
	 * 0 means adding; a positive id switches to view mode and is sent as linkId when saving.
	 */
	private int linkerId;

	@Override
	protected void initViews() {
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		addLeftIconAction(R.drawable.folder_back);

		Intent intent = getIntent();

		linkerId = intent.getIntExtra("linkerId", 0);
		customerCompanyId = intent.getIntExtra("cusComId", 0);
		isAddMode = intent.getBooleanExtra("contact_add", false);

		initContactViews();

		// View mode loads the contact and adds no submit button; add mode adds one wired to
		// ContactsSaveClickListener.
		if (linkerId > 0) {
			setTopTitle("联系人");
			loadContact();

		} else {

			setTopTitle("添加联系人");
			submitButton = addRightTextButton("提交", new ContactsSaveClickListener(this));

		}

	}

	private void initContactViews() {

		nameView = (TextAndEditView) findViewById(R.id.contact_name);
		positionView = (TextAndEditView) findViewById(R.id.contact_position);
		deptView = (TextAndEditView) findViewById(R.id.contact_dept);
		cellView = (TextAndEditView) findViewById(R.id.contact_cel);
		emailView = (TextAndEditView) findViewById(R.id.contact_email);
		companyView = (TextAndEditView) findViewById(R.id.contact_comp);
		websiteView = (TextAndEditView) findViewById(R.id.contact_website);
		addressView = (TextAndEditView) findViewById(R.id.contact_address);
		telephoneView = (TextAndEditView) findViewById(R.id.contact_telephone);

		// The add-customer listener stays attached, but clicks and the add button are turned off
		// here and restored below only in add mode.
		companyView.setOnClickListener(this);
		companyView.setAddCustomerLinstener(new ContactsAddCompanyClickListener(this));

		companyView.setOnClickListener(null);
		companyView.setEnabled(false);

		companyView.hideAddButton();

		// 网址、地址、电话输入框不可编辑
		telephoneView.setEnabled(false);
		addressView.setEnabled(false);
		websiteView.setEnabled(false);

		// 如果是添加 就显示加号按钮
		if (isAddMode) {
			companyView.setOnClickListener(this);
			companyView.setEnabled(true);

			companyView.showAddButton();
		}

		// Prefill from a passed company only when no contact id was given, since a contact id
		// leads to loadContact instead.
		if (customerCompanyId > 0 && linkerId == 0) {

			loadCompany();

		}
	}

	final void loadCompany() {

		String requestUrl = UrlBuilder.create().append("cusCompany").append("detail")
				.append(String.valueOf(customerCompanyId)).toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);

		chatHelper.send(requestUrl, params, true, new ContactsCompanyDetailCallback(this, SDCustomerDetail.class));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_customer_contact_add;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {

			switch (requestCode) {

			case 1:

				selectedCompanies = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
				// Only the first selected company is used; a null or empty list leaves the form
				// unchanged.
				if (selectedCompanies != null && selectedCompanies.size() > 0) {

					customerCompanyId = selectedCompanies.get(0).getcusCompId();
					companyView.setValue(selectedCompanies.get(0).getcompName());
					websiteView.setValue(selectedCompanies.get(0).getwebside());
					addressView.setValue(selectedCompanies.get(0).getaddress());
					telephoneView.setValue(selectedCompanies.get(0).getTel());

				}
				break;

			case 2:
				SDCustomerCompanyEntity companyEntity = (SDCustomerCompanyEntity) data.getSerializableExtra("detail");

				SDLogUtil.debug(String.valueOf(companyEntity));

				if (companyEntity != null) {

					customerCompanyId = companyEntity.getcusCompId();
					companyView.setValue(companyEntity.getcompName());
					websiteView.setValue(companyEntity.getwebside());
					addressView.setValue(companyEntity.getaddress());
					telephoneView.setValue(companyEntity.getTel());

					// The single company is wrapped in a list so that the customer list opened
					// from onClick receives it as selecteddata.
					selectedCompanies = new ArrayList<SDCustomerCompanyEntity>();
					selectedCompanies.add(companyEntity);

				}

				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.contact_comp:

			Intent intent = new Intent(SDCustomerContactsAddActivity.this, SDCustomerListAllActivity.class);
			// Opened with fromWhereKey 3; the choice comes back under request code 1.
			intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
			if (selectedCompanies != null) {
				intent.putExtra("selecteddata", selectedCompanies);
			}

			startActivityForResult(intent, 1);

			break;

		default:
			break;
		}
	}

	/**
	 * 校验用户输入的相关信息是否符号要求
	 * 
	 */
	final boolean validateInput() {
		// Name, position, department and company are required, checked in that order; the first
		// missing one is toasted and ends the check with false.
		if (TextUtils.isEmpty(nameView.getContent().toString())) {
			ToastUtil.showShort("请输入名称");
			return false;
		}
		if (TextUtils.isEmpty(positionView.getContent().toString())) {
			ToastUtil.showShort("请输入职位");
			return false;
		}
		if (TextUtils.isEmpty(deptView.getContent().toString())) {
			ToastUtil.showShort("请输入部门");
			return false;
		}
		if (TextUtils.isEmpty(companyView.getContent().toString())) {
			ToastUtil.showShort("请选择客户公司");
			return false;
		}
		// Phone and email may be left empty; only non-empty values must pass the RegexUtils
		// checks.
		if (!cellView.getContent().toString().equals("")) {
			if (!RegexUtils.isMobile(cellView.getContent().toString())) {
				ToastUtil.showShort("请输入正确的手机号");
				return false;
			}
		}
		if (!emailView.getContent().toString().equals("")) {
			if (!RegexUtils.isEmail(emailView.getContent().toString())) {
				ToastUtil.showShort("请输入正确的邮箱");
				return false;
			}
		}

		return true;
	}

	/**
	 * 提交联系人信息
	 * 
	 */
	final void saveContact() {
		String requestUrl = UrlBuilder.create().append("linker").append("saveOrEdit").toString();
		RequestParams params = new RequestParams();
		// linkId is sent only for an existing contact; website, address and telephone are not
		// sent, only the company id.
		if (linkerId > 0) {
			params.addBodyParameter("linkId", String.valueOf(linkerId));
		}
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("realName", nameView.getContent().toString());
		params.addBodyParameter("position", positionView.getContent().toString());
		params.addBodyParameter("dept", deptView.getContent().toString());
		params.addBodyParameter("cel", cellView.getContent().toString());
		params.addBodyParameter("email", emailView.getContent().toString());
		params.addBodyParameter("companyId", String.valueOf(customerCompanyId));
		chatHelper.send(requestUrl, params, false,
				new ContactsSubmitCallback(this, SDCustomerContacts.class));
	}

	private void loadContact() {

		// The detail request sends no body parameters; the contact id is carried in the path.
		String requestUrl = UrlBuilder.create().append("linker").append("detail")
				.append(String.valueOf(linkerId)).toString();
		RequestParams params = new RequestParams();
		chatHelper.send(requestUrl, params, true,
				new ContactsDetailCallback(this, SDCustomerContacts.class));

	}
}
