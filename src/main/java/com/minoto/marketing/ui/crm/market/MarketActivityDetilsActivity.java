package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MarketActivityBean;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.LinkedHashMap;

/**
 * 市场活动详情（审批类型 8：市场业务）；活动由 intent 的 "taskId" 指定
 */
public class MarketActivityDetilsActivity extends BaseCrmDetailActivity<MarketActivityBean> {

	@Override
	protected long getDetailId() {
		// Gives 0 when the extra is missing, and fetchData then sends no request.
		return getIntent().getLongExtra("taskId", 0);
	}

	@Override
	protected int getApprovalType() {
		return 8;
	}

	@Override
	protected void initAdapter() {
		// Base setup runs first, then the back icon and the title are added.
		super.initAdapter();
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("市场活动");
	}

	@Override
	protected void fetchData() {
		long taskId = getDetailId();
		if (taskId > 0) {
			String url = UrlBuilder.create().append("marketing").append("show")
					.append(String.valueOf(taskId)).toString();
			chatHelper.send(url, null, false, new MarketActivityDetailCallback(this, MarketActivityBean.class));
		}
	}

	final void showDetail(MarketActivityBean bean) {
		// A null result leaves the screen as it was.
		if (bean == null) {
			return;
		}
		setUser(String.valueOf(bean.getCreateId()), bean.getCreateTime());
		setDepartment("申请部门", bean.getDepartmentId());
		setSendRange(bean.getCc(), bean.getCreateId());
		showRecords(bean.getRecord(), bean.getApprovalUserName(), bean.getApprovalStatus());
		showApprovalResult(bean.getApprovalStatus(), bean.getApprovalUserId(), bean.getCreateId(), "市场活动");

		// LinkedHashMap keeps insertion order, so the rows show in this order.
		LinkedHashMap<String, String> rows = new LinkedHashMap<String, String>();
		rows.put("活动名称", bean.getMarketName());
		rows.put("活动地点", bean.getLocation());
		rows.put("开始时间", bean.getStartTime());
		rows.put("结束时间", bean.getEndTime());
		// The cost is shown in 元, e.g. 1500.0 becomes "1500.0元".
		rows.put("活动费用", bean.getRealCost() + "元");
		rows.put("说　　明", String.valueOf(bean.getDiscription()));
		addDetailRows(rows);
	}
}
