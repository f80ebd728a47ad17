/*
 * Shows one sales order. fetchData reads the task id from the "extr_task_id" extra, using 0 if it
 * is absent, and requests trade/show/<id>. When the base class delivers the order, onItemData
 * hands it to fillDetails. fillDetails sets the department, creator, copy range, approval result
 * and records, then adds the field rows in order.
 */
package com.minoto.marketing.ui.crm.order;

import android.os.Bundle;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderDetailInfo;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.LinkedHashMap;

public class OrderDetailActivity extends BaseCrmDetailActivity<SDCrmOrderEntity> {

	/**
	 * Set in fetchData, so getDetailId returns 0 until fetchData has run.
	 */
	long taskId;
	/**
	 * Kept as a field, so if fillDetails runs again, rows with the same key are overwritten rather
	 * than added twice.
	 */
	LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();

	@Override
	protected long getDetailId() {
		return taskId;
	}

	void fillDetails(SDCrmOrderEntity order) {
		setDepartment(getString(R.string.sumbit_department), order.getDepartmentId());
		setUser(String.valueOf(order.getApplyUserId()), order.getCreatetime());
		setSendRange(order.getCc(),order.getApprovalUserId());
		showApprovalResult(order.getApprovalStatus(),
				order.getApprovalUserId(), order.getApplyUserId(), getString(R.string.crm_order));
		showRecords(order.getRecord(),
				order.getApprovalUserName(), order.getApprovalStatus());
		detailMap.put(getString(R.string.crm_order_name), order.getTitle());
		detailMap.put(getString(R.string.crm_order_customer), order.getCustomName());
		detailMap.put(getString(R.string.crm_order_contact), order.getCustomHeadName());
		// String.valueOf turns a null phone or content into the text "null".
		detailMap.put(getString(R.string.crm_order_phone),String.valueOf( order.getCusPhone()));
		detailMap.put(getString(R.string.crm_order_content), String.valueOf(order.getContent()));
		// Appends the currency suffix. For example, a sum of 1200 shows as "1200元".
		detailMap.put(getString(R.string.crm_order_money), String.valueOf(order.getSum()+"元"));
		addDetailRows(detailMap);
	}

	@Override
	protected int getApprovalType() {
		return 11;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.crm_sale_order));
	}

	@Override
	protected void onItemData(SDCrmOrderEntity item) {
		super.onItemData(item);
		fillDetails(item);
	}

	@Override
	protected void fetchData() {
		taskId = getIntent().getLongExtra("extr_task_id", 0);
		String url = UrlBuilder.create()
				.append("trade")
				.append("show")
				.append(String.valueOf(taskId))
				.toString();
		chatHelper.sendRequest(url, null, false,
				new OrderDetailCallback(this, SDCrmOrderDetailInfo.class));
	}
}
