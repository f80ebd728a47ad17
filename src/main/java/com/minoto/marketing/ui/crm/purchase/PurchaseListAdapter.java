package com.minoto.marketing.ui.crm.purchase;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.ApprovalUtil;

import java.util.List;

/**
 * 采购订单行：申请人头像、标题、备注、审批状态和时间
 */
class PurchaseListAdapter extends LayoutListAdapter<Purchase> {
	final SDPurchaseOrderListActivity activity;
	/**
	 * One builder is reused for every row rather than allocated per row.
	 */
	private final StringBuilder statusBuilder = new StringBuilder();

	PurchaseListAdapter(SDPurchaseOrderListActivity activity, Context context, List<Purchase> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, Purchase item, int position) {
		// The applicant is looked up in the local user store by id as a string.
		SDUserEntity user = activity.userDao.findUser(String.valueOf(item.getApplyUserId()));
		holder.setUser(R.id.iv_header_img, user);
		holder.setText(R.id.tv_apply_type, item.getTitle());
		holder.setText(R.id.tv_apply_remark, item.getRemark());
		// The creation time goes into the view named tv_visit_customer.
		holder.setText(R.id.tv_visit_customer, item.getCreateTime());
		holder.setText(R.id.tv_approval_status, ApprovalUtil.getApproveStatusDesprition(context,
				item.getApprovalStatus(), statusBuilder, item.getApprovalUserId(), item.getApprovalUserName()));
	}
}
