/*
 * Fills the performance detail screen from the server's detail reply. The header parts (user and
 * create time, department, send range, approval status) go through the activity's setters, and the
 * remaining fields become labelled rows added in one call. A failed request only shows its message
 * as a short toast.
 */
package com.minoto.marketing.ui.crm.sale;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.Performance;
import com.minoto.marketing.bean.receiver.PerformanceDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.LinkedHashMap;

class PerformanceDetailHandler extends CrmDetailRequestCallback {

	final SDPerformanceDetailActivity activity;

	PerformanceDetailHandler(SDPerformanceDetailActivity activity, Class<?> clazz) {
		super(activity, clazz);
		this.activity = activity;
	}

	@Override
	public void handleFailure(HttpException arg0, String msg) {
		ToastUtil.showShort(msg);
	}

	@Override
	public void handleSuccess(SDResponseInfo result) {
		final Performance item = ((PerformanceDetailInfo) result.getResult()).getData();
		activity.setUser(String.valueOf(item.getUserId()), item.getCreateTime());
		activity.setDepartment("报告部门", item.getDepartmentId());
		activity.setSendRange(item.getCc(), item.getUserId());
		activity.setApprovalStatus(item.getStatus(), item.getApprovalUserId(), "业绩");
		// A LinkedHashMap keeps insertion order, so the rows appear on screen in exactly the order
		// they are put here.
		LinkedHashMap<String, String> infoMap = new LinkedHashMap<String, String>();
		infoMap.put("客户名称", item.getCusName());
		infoMap.put("销售日期", DateUtil.toDateString(item.getPfeTime()));
		infoMap.put("销售内容", item.getContent());
		// Both amounts are turned to text with String.valueOf and given a currency suffix; a null
		// content or remark goes into the map as null.
		infoMap.put("现金收入", String.valueOf(item.getPfeFinish()) + "元");
		infoMap.put("合同金额", String.valueOf(item.getMoney()) + "元");
		infoMap.put("备　　注", item.getRemark());
		activity.addDetailRows(infoMap);
	}
	
}
