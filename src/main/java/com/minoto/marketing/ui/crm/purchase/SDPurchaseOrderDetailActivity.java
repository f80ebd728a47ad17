/*
 * Shows one purchase application, loaded by the "task_id" extra from procurement/show/<taskId>,
 * using the shared detail layout of BaseDetailActivity. loadDetail fills in the applicant,
 * creation date, remark, approval status, customer and records, and adds a footer with the order
 * total. Tapping the footer opens SDPurchaseCreateActivity with the entity, which puts that screen
 * into its read-only mode. An approval receiver of type "6" is registered in setupSubViews.
 */
package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDPurchaseDetailEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDPurchaseDetailInfo;
import com.minoto.marketing.ui.crm.BaseDetailActivity;
import com.minoto.marketing.util.ApprovalUtil;
import com.minoto.marketing.util.DateFormatUtil;
import com.minoto.marketing.api.UrlBuilder;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SDPurchaseOrderDetailActivity extends BaseDetailActivity {

	SDPurchaseDetailEntity purchaseDetail;

	@Override
	protected void initViews() {
		super.initViews();
		setTitle(getString(R.string.purchase_order_detail));
		reloadData();
	}

	@Override
	protected void setupSubViews() {
		receiver = ApprovalUtil.registerApproveReceiver(this, "6", new ApprovalRecordCallback(this));
	}

	@Override
	protected void loadDetail() {
		// purchaseDetail is read without a null check, so it must already hold the fetched entity
		// when this runs.
		SDUserEntity user = userDao.findUser(String.valueOf(purchaseDetail.getApplyUserId()));
		// An applicant not found in the local user store shows an empty avatar and name.
		if (user != null) {
			loadHeadImage(user.getIcon());
			userNameView.setText(user.getRealName());
		} else {
			loadHeadImage("");
			userNameView.setText("");
		}

		formView.setText(DateFormatUtil.formatDate(purchaseDetail.getCreateTime()));
		contentView.setText(purchaseDetail.getRemark());
		setApproveStatus(purchaseDetail.getApprovalStatus(), purchaseDetail.getApprovalUserId(),
				purchaseDetail.getApprovalUserName(), "采购申请");
		companyLeftView.setText("单位:");
		companyView.setText(purchaseDetail.getCusName());
		showRecords(purchaseDetail.getRecord());

		DecimalFormat df = new DecimalFormat("0.00");
		// The total is price times quantity, formatted to two decimals; for example, price 12.5
		// and quantity 4 give 50.0, shown as "50.00".
		BigDecimal price = new BigDecimal(purchaseDetail.getPrice() * purchaseDetail.getQuantity());
		endView.setText("采购单：共" + df.format(price) + "元");
		endView.setVisibility(View.VISIBLE);
		// The footer tap is handled by onClick below.
		endView.setOnClickListener(this);
	}

	@Override
	protected void loadRecords() {
		// The approval type 6 matches the "6" used when registering the approval receiver.
		showApproveDialog((int) purchaseDetail.getApplyUserId(), purchaseDetail.getTaskId(), 6);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_end:
			Intent intent = new Intent(this, SDPurchaseCreateActivity.class);
			intent.putExtra("title", "采购详情");
			// Passing the entity under this key makes SDPurchaseCreateActivity open in detail
			// mode.
			intent.putExtra("extra_purchase_data", purchaseDetail);

			startActivity(intent);
			break;
		}
	}

	@Override
	protected void reloadData() {
		// A missing "task_id" extra yields -1, which is then sent as "-1" in the URL path.
		long taskId = getIntent().getLongExtra("task_id", -1);
		String url = UrlBuilder.create().append("procurement").append("show").append(String.valueOf(taskId))
				.toString();
		chatHelper.send(url, null, false, new PurchaseDetailResponseHandler(this, SDPurchaseDetailInfo.class));
	}
}
