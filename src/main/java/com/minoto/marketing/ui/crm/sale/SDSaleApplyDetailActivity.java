/*
 * Shows one sale application in the shared CRM detail screen. The id comes from the "taskId"
 * extra, and fetchData loads it from tsaleApproval/show/<id>. The parsed SaleApply reaches
 * onItemData, which fills in the applicant, department, copy list, approval records, approval
 * result and detail rows.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SaleApply;
import com.minoto.marketing.bean.receiver.SaleApplyDetailInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.LinkedHashMap;

/**
 * 销售申请详细
 * 
 */
public class SDSaleApplyDetailActivity extends BaseCrmDetailActivity<SaleApply> {
	
	/**
	 * Fills every section of the detail view from one SaleApply.
	 */
	void showApplyDetail(SaleApply data) {
		setUser(String.valueOf(data.getApplyUserId()), data.getCreateTime());
		setDepartment("申请部门", data.getDepartmentId());
		
		setSendRange(data.getCc(),data.getApplyUserId());

		showRecords(data.getRecord(), data.getApprovalUserName(), data.getApprovalStatus());
		showApprovalResult(data.getApprovalStatus(), data.getApprovalUserId(), data.getApplyUserId(),"销售"); 
		// A LinkedHashMap keeps insertion order, so rows appear as title, content, then amount.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("销售标题", data.getTitle());
		map.put("销售内容", data.getRemark());
		// The amount is shown with a yuan suffix, so 500 becomes "500元".
		map.put("涉及金额", data.getMoney() + "元");
		addDetailRows(map);
	}

	@Override
	protected long getDetailId() {
		return getIntent().getLongExtra("taskId", 0);
	}

	@Override
	protected int getApprovalType() {
		return 7;
	}

	@Override
	protected void onItemData(SaleApply data) {
		showApplyDetail(data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child screen returning RESULT_OK triggers a reload, whatever its request code.
		switch (resultCode) {
		case RESULT_OK:
			fetchData();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("销售申请");
	}

	@Override
	protected void fetchData() {
		long taskId = getIntent().getLongExtra("taskId", 0);
		// An id of 0 or below sends no request. The request carries no body parameters.
		if (taskId > 0) {
			String url = UrlBuilder.create().
					append("tsaleApproval").
					append("show").
					append(taskId + "").toString();
			chatHelper.post(url, null, false, new SaleApplyDetailHandler(this, SaleApplyDetailInfo.class));
		}
	}
}
