/*
 * Builds a purchase order form, or shows an existing order read-only when an
 * SDPurchaseDetailEntity arrives in the "extra_purchase_data" extra. In create mode, tapping a
 * text field opens SendInputActivity with a request code, and onActivityResult writes the returned
 * "result" string into the matching view. The customer company and approver are chosen through
 * picker listeners whose results return under request codes 1011 and 1009. submitOrder reads the
 * views, validates them and posts the order to procurement/save. isDetailMode is set once in
 * initViews and gates both onClick and the listeners that get wired.
 */
package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDPurchaseDetailEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;
import com.minoto.marketing.view.dialog.ToastUtil;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.util.List;

public class SDPurchaseCreateActivity extends BaseActivity {

	protected LinearLayout containerLayout;
	protected PercentLinearLayout goodsNameLayout;
	protected PercentLinearLayout priceLayout;
	protected PercentLinearLayout quantityLayout;
	protected PercentLinearLayout cusCompanyLayout;
	protected PercentLinearLayout approvalLayout;
	protected PercentLinearLayout userLayout;
	protected PercentLinearLayout remarkLayout;
	protected TextView goodsNameView;
	protected TextView priceView;
	protected TextView quantityView;
	protected TextView remarkView;
	protected TextView userNameView;
	protected TextView cusCompanyView;
	protected TextView approvalView;
	List<SDCustomerCompanyEntity> customerCompanyList;
	private SDCustomerCompanyEntity selectedCustomerCompany;
	List<SDUserEntity> approvalUserList;
	private SDUserEntity selectedApprovalUser;
	private SDPurchaseDetailEntity purchaseDetail;
	// true when an existing order is shown read-only
	private boolean isDetailMode;

	/**
	 * These codes tell onActivityResult which field a result belongs to; they must stay distinct
	 * from each other and from the picker codes 1011 and 1009.
	 */
	private final int goodsNameRequest = 3001;
	private final int priceRequest = 3002;
	private final int quantityRequest = 3003;
	private final int remarkRequest = 3006;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_purchase_order_detail;
	}

	@Override
	protected void initViews() {
		// An absent "title" extra falls back to the add-purchase-order caption.
		setTitle(getIntent().getStringExtra("title") == null ? "添加采购订单" : getIntent().getStringExtra("title"));
		addLeftIconAction(R.drawable.folder_back);
		purchaseDetail = (SDPurchaseDetailEntity) getIntent().getSerializableExtra("extra_purchase_data");
		// Detail mode is chosen only by the presence of the serialized entity; with no entity the
		// screen opens as an empty create form.
		if (purchaseDetail != null) {
			isDetailMode = true;
		}

		containerLayout = (LinearLayout) findViewById(R.id.ll_container);
		goodsNameLayout = (PercentLinearLayout) findViewById(R.id.order_detail_goodsName_ly);
		priceLayout = (PercentLinearLayout) findViewById(R.id.order_detail_price_ly);
		quantityLayout = (PercentLinearLayout) findViewById(R.id.order_detail_num_ly);
		cusCompanyLayout = (PercentLinearLayout) findViewById(R.id.order_detail_cuscompany_ly);
		approvalLayout = (PercentLinearLayout) findViewById(R.id.order_detail_approval_ly);
		userLayout = (PercentLinearLayout) findViewById(R.id.order_detail_user_ly);
		remarkLayout = (PercentLinearLayout) findViewById(R.id.order_detail_remark_ly);

		goodsNameView = (TextView) findViewById(R.id.order_detail_goodsName_tv);
		priceView = (TextView) findViewById(R.id.order_detail_price_tv);
		quantityView = (TextView) findViewById(R.id.order_detail_num_tv);
		cusCompanyView = (TextView) findViewById(R.id.order_detail_cuscompany_tv);
		approvalView = (TextView) findViewById(R.id.order_detail_approval_tv);
		userNameView = (TextView) findViewById(R.id.order_detail_user_tv);
		remarkView = (TextView) findViewById(R.id.order_detail_remark_tv);

		goodsNameLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		quantityLayout.setOnClickListener(this);

		// In create mode this listener is replaced further down by ApprovalUserPickListener,
		// because setOnClickListener keeps only the last listener; in detail mode it stays on this
		// activity, where onClick returns early.
		approvalLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);

		// The applicant is always the current user, shown by real name, or blank when no user is
		// loaded.
		if (currentUser != null) {
			userNameView.setText(currentUser.getRealName());
		} else {
			userNameView.setText("");
		}

		// Only create mode gets the company and approver pickers and the Create button; detail
		// mode fills the views from the entity and adds no submit action.
		if (!isDetailMode) {
			cusCompanyLayout.setOnClickListener(new CustomerCompanyPickListener(this));
			approvalLayout.setOnClickListener(new ApprovalUserPickListener(this));
			addRightTextButton(getString(R.string.create), new CreateOrderClickListener(this));
		} else {
			fillFromDetail();
		}
	}

	@Override
	public void onClick(View v) {
		// In detail mode every field is read-only, so taps open no editor.
		if (isDetailMode) {
			return;
		}

		Intent intent = null;
		String oldValue = "";
		String title = "";
		int requestCode = 0;

		intent = new Intent(this, SendInputActivity.class);
		// The four cases match the layouts that reach this listener in create mode; each sets the
		// editor's title, the current text and the request code used to route the reply.
		switch (v.getId()) {
		case R.id.order_detail_goodsName_ly:
			oldValue = goodsNameView.getText().toString();
			title = "产品名称";
			requestCode = goodsNameRequest;
			intent.putExtra(SendInputActivity.EXTRA_TYPE, SendInputActivity.TYPE_TEXT);
			intent.putExtra("max_length", 20);
			break;
		case R.id.order_detail_price_ly:
			oldValue = priceView.getText().toString();
			title = "单价";
			requestCode = priceRequest;
			// Price uses the number input type without EXTRA_IS_DECIMAL, while quantity below also
			// passes EXTRA_IS_DECIMAL as false.
			intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
			break;
		case R.id.order_detail_num_ly:
			oldValue = quantityView.getText().toString();
			requestCode = quantityRequest;
			intent.putExtra("EXTRA_IS_DECIMAL", false);
			intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
			title = "数量";
			break;
		case R.id.order_detail_remark_ly:
			title = " 备注";
			intent.putExtra("max_length", 200);
			oldValue = remarkView.getText().toString();
			requestCode = remarkRequest;
			break;
		}

		intent.putExtra("title", title);
		intent.putExtra(SendInputActivity.EXTRA_CONTENT, oldValue);
		// The edited text comes back through onActivityResult under the same request code.
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled editors and pickers leave every field unchanged.
		if (resultCode == RESULT_OK) {
			String result = data.getStringExtra("result");
			switch (requestCode) {
			case goodsNameRequest:
				goodsNameView.setText(result);
				break;
			case priceRequest:
				priceView.setText(result);
				break;
			case quantityRequest:
				quantityView.setText(result);
				break;
			case remarkRequest:
				remarkView.setText(result);
				break;
			// The company picker returns its list under "SelectedData"; only the first entry is
			// used, and a null or empty list keeps the earlier choice.
			case 1011:
				customerCompanyList = (List<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
				if (customerCompanyList != null && !customerCompanyList.isEmpty()) {
					selectedCustomerCompany = customerCompanyList.get(0);
					cusCompanyView.setText(selectedCustomerCompany.getcompName());
				}
				break;
			case 1009:
				// The approver picker uses the key "selected_data", which differs from the company
				// picker's key; again only the first entry is kept.
				approvalUserList = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
				if (approvalUserList != null && !approvalUserList.isEmpty()) {
					selectedApprovalUser = approvalUserList.get(0);
					approvalView.setText(selectedApprovalUser.getRealName());
				}
				break;
			}
		}
	}

	/**
	 * Rejects a price that is not a number greater than zero, and a quantity starting with "0".
	 */
	private boolean validateInput(String goodsName, String price, String quantity, String remark) {
		// Checks run in order and stop at the first failure, so the user sees a single toast for
		// the earliest problem.
		if (goodsName == null || goodsName.equals("")) {
			ToastUtil.showShort("产品名称不能为空");
			return false;
		}
		// Example: "0" and "0.00" fail here, while "0.5" and "12.5" pass.
		if (price == null || price.equals("") || !isPositiveNumber(price)) {
			ToastUtil.showShort("单价不能为空,单价不能小于等于0");
			return false;
		}
		// Example: "0" and "05" are rejected by the leading-zero test, while "12" passes.
		if (quantity == null || quantity.equals("") || quantity.startsWith("0")) {
			ToastUtil.showShort("数量不能为空,数量不能小于等于0");
			return false;
		}
		// Both selections are set only from picker results in onActivityResult, so they stay null
		// until the user picks a value.
		if (selectedCustomerCompany == null) {
			ToastUtil.showShort("客户公司不能为空");
			return false;
		}
		if (selectedApprovalUser == null) {
			ToastUtil.showShort("审批人不能为空");
			return false;
		}
		return true;
	}

	/**
	 * Any string that parseDouble cannot read returns false instead of throwing, so validation
	 * never fails with an exception on bad price text.
	 */
	private boolean isPositiveNumber(String value) {
		try {
			return Double.parseDouble(value) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Numeric fields are shown through String.valueOf, so the text matches how the entity's
	 * getters format those values.
	 */
	private void fillFromDetail() {
		goodsNameView.setText(purchaseDetail.getGoodsName());
		priceView.setText(String.valueOf(purchaseDetail.getPrice()));
		quantityView.setText(String.valueOf(purchaseDetail.getQuantity()));
		remarkView.setText(purchaseDetail.getRemark());
		cusCompanyView.setText(purchaseDetail.getCusName());
		approvalView.setText(purchaseDetail.getApprovalUserName());
	}

	/**
	 * Nothing is sent unless validateInput passes, which also ensures both selected entities are
	 * non-null before their ids are read below.
	 */
	final void submitOrder() {
		String goodsName = goodsNameView.getText().toString();
		String price = priceView.getText().toString();
		String quantity = quantityView.getText().toString();
		String remark = remarkView.getText().toString();
		if (validateInput(goodsName, price, quantity, remark)) {

			String url = UrlBuilder.create().append("procurement").append("save").toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter("goodsName", goodsName);
			params.addBodyParameter("price", price);
			params.addBodyParameter("quantity", quantity);
			params.addBodyParameter("cusCompanyId", String.valueOf(selectedCustomerCompany.getcusCompId()));
			// userId and companyId come from the base activity, not from this form.
			params.addBodyParameter("userId", userId);
			params.addBodyParameter("companyId", companyId);
			params.addBodyParameter("remark", remark);
			params.addBodyParameter("approvalUserId", String.valueOf(selectedApprovalUser.getUserId()));
			params.addBodyParameter("price", price);
			chatHelper.send(url, params, true, new OrderSaveResponseHandler(this));
		}
	}

}
