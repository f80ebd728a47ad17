/*
 * Collects and submits a new sales order. The customer and contact fields open picker screens, and
 * their add buttons open add screens, all through startActivityForResult. onActivityResult stores
 * the returned company and contact and fills in the fields. The submit button calls onCancel,
 * which checks the required fields and the approver in order, shows a toast for the first one
 * missing, and otherwise posts the order to trade/saveOrEdit. A customer company must be set
 * before a contact can be picked.
 */
package com.minoto.marketing.ui.crm.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsList2Activity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class OrderCreateActivity extends BaseNewsActivity {

	private TextAndEditView nameView;
	private TextAndEditView customerView;
	private TextAndEditView contactView;
	private TextAndEditView phoneView;
	private TextAndEditView contentView;
	private TextAndEditView moneyView;
	/**
	 * Package-visible so OrderContactClickListener can check it and read its id.
	 */
	SDCustomerCompanyEntity customerCompany;
	private SDCustomerContactsEntity customerContact;

	private List<SDCustomerCompanyEntity> companyList;

	/**
	 * Holds the cusCompId of the current customer. A value of 0 means no customer has been picked
	 * yet.
	 */
	private int customerId;
	/**
	 * Request codes for the four result screens. OrderCustomerClickListener and
	 * OrderContactClickListener pass 1001 and 1004 as literals, so these values must stay in step
	 * with them.
	 */
	private final int companyRequest = 1001;
	private final int companyListRequest = 1002;
	private final int contactRequest = 1003;
	private final int addContactRequest = 1004;

	/**
	 * Called by OrderSubmitClickListener for the submit button. Checks run in field order and stop
	 * at the first empty one, so each tap shows at most one toast.
	 */
	final void onCancel() {
		if (TextUtils.isEmpty(nameView.getContent())) {
			ToastUtil.showShort("订单名称不能为空");
		} else if (TextUtils.isEmpty(customerView.getContent())) {
			ToastUtil.showShort("订单客户不能为空");
		} else if (TextUtils.isEmpty(contactView.getContent())) {
			ToastUtil.showShort("客户联系人不能为空");
		} else if (TextUtils.isEmpty(phoneView.getContent())) {
			ToastUtil.showShort("联系方式不能为空");
		} else if (TextUtils.isEmpty(contentView.getContent())) {
			ToastUtil.showShort("订单内容不能为空");
		} else if (TextUtils.isEmpty(moneyView.getContent())) {
			ToastUtil.showShort("订单金额不能为空");
		} else if (approverId == -1) {
			ToastUtil.showShort("审阅人不能为空");
		} else {
			String url = UrlBuilder.create()
					.append("trade")
					.append("saveOrEdit")
					.toString();
			com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
			// departmentId, userId, companyId, approverId and copyIds are inherited fields of the
			// base activity.
			params.addBodyParameter("departmentId", String.valueOf(departmentId));
			params.addBodyParameter("userId", userId);
			params.addBodyParameter("companyId", companyId);
			params.addBodyParameter("title", nameView.getContent());
			params.addBodyParameter("customName", customerView.getContent());
			params.addBodyParameter("customHeadName", contactView.getContent());
			params.addBodyParameter("approvalUserId", String.valueOf(approverId));
			params.addBodyParameter("cc", copyIds);
			params.addBodyParameter("sum", moneyView.getContent());
			params.addBodyParameter("content", contentView.getContent());
			params.addBodyParameter("cusPhone", phoneView.getContent());
			params.addBodyParameter("customId", String.valueOf(customerId));
			// customerContact is set only when a contact was returned from the picker or add
			// screen; a typed contact name is sent without an id.
			if (customerContact != null) {
				params.addBodyParameter("customHeadId", String.valueOf(customerContact.getlinkerId()));
			}

			chatHelper.sendRequest(url, params, true, new OrderCreateCallback(this));
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_order_create;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks leave the current values alone.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case companyRequest:
					customerCompany = (SDCustomerCompanyEntity) data.getSerializableExtra("detail");
					if (customerCompany != null) {
						customerView.setValue(customerCompany.getcompName());
						// Picking a different company clears the contact, which belonged to the
						// old company. A first pick (customerId 0) or the same company keeps the
						// contact.
						if (customerId != 0 && customerCompany.getcusCompId() != customerId) {
							customerContact = null;
							contactView.setValue("");
						}
						customerId = customerCompany.getcusCompId();
					}
					break;
				case companyListRequest:
					companyList = (List<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
					// A missing or empty selection keeps the current customer.
					if (companyList == null || companyList.isEmpty()) {
						break;
					} else {
						// Only the first selected company is used.
						customerCompany = companyList.get(0);
						customerView.setValue(customerCompany.getcompName());
						if (customerId != 0 && customerCompany.getcusCompId() != customerId) {
							customerContact = null;
							contactView.setValue("");
						}
						customerId = customerCompany.getcusCompId();
						break;
					}
				case contactRequest:
					// The contact is stored even with no customer, but the field is filled only
					// when a customer is set. The link name is shown, or the real name when the
					// link name is null or empty.
					customerContact = (SDCustomerContactsEntity) data.getSerializableExtra("contact_detail");
					if (customerCompany != null) {
						if (customerContact.getLinkName() != null && !"".equals(customerContact.getLinkName())) {
							contactView.setValue(customerContact.getLinkName());
						} else {
							contactView.setValue(customerContact.getrealName());
						}
					}
					break;
				case addContactRequest:
					// A contact created on the add screen is handled the same way as one picked
					// from the list.
					customerContact = (SDCustomerContactsEntity) data.getSerializableExtra("contact_detail");
					if (customerCompany != null) {
						if (customerContact.getLinkName() != null && !"".equals(customerContact.getLinkName())) {
							contactView.setValue(customerContact.getLinkName());
						} else {
							contactView.setValue(customerContact.getrealName());
						}
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, so its own views keep working.
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.tad_oreder_customer:
				intent.setClass(this, SDCustomerListAllActivity.class);
				intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
				// Passing back the previous selection lets the list screen show what is already
				// chosen.
				if (companyList != null) {
					intent.putExtra("selecteddata", (Serializable) companyList);
				}
				startActivityForResult(intent, companyListRequest);
				break;
			case R.id.tad_oreder_contact:
				if (customerCompany == null) {
					ToastUtil.showShort("请先填写订单客户");
					break;
				}
				intent.setClass(this, SDCustomerContactsList2Activity.class);
				intent.putExtra("cusComId", customerCompany.getcusCompId());
				intent.putExtra("select_type", 1);
				startActivityForResult(intent, contactRequest);
				break;
		}
	}

	@Override
	protected void initData() {
		setTopTitle(getString(R.string.crm_order_title));
		addLeftIconAction(R.drawable.folder_back);

		setDateHint(getString(R.string.sumbit_time));
		setDepartmentHint(getString(R.string.sumbit_department));
		setUserHint(getString(R.string.sumbit_people));

		addRightTextButton(getString(R.string.sumbit), new OrderSubmitClickListener(this));

		nameView = (TextAndEditView) findViewById(R.id.tad_oreder_name);
		customerView = (TextAndEditView) findViewById(R.id.tad_oreder_customer);
		contactView = (TextAndEditView) findViewById(R.id.tad_oreder_contact);
		phoneView = (TextAndEditView) findViewById(R.id.tad_oreder_phone);
		contentView = (TextAndEditView) findViewById(R.id.tad_oreder_content);
		moneyView = (TextAndEditView) findViewById(R.id.tad_oreder_money);

		// Tapping a field opens its picker through onClick, and the field's add button opens its
		// add screen.
		customerView.setOnClickListener(this);
		contactView.setOnClickListener(this);
		customerView.setAddCustomerLinstener(new OrderCustomerClickListener(this));
		contactView.setAddCustomerLinstener(new OrderContactClickListener(this));
	}
}
