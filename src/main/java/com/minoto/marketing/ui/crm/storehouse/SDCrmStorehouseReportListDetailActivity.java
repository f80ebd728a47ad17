/*
 * Shows one storehouse business report with its submitter, department, copy list, approval records
 * and result, followed by labelled content rows. The id comes from the "taskId" extra. fetchData
 * requests storeReport/show/{id}, and the response reaches onItemData, which calls showReport.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.bean.receiver.SDWHReportInfo;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.LinkedHashMap;

/**
 * 仓库业务报告（仓库申请）列表详情
 */
public class SDCrmStorehouseReportListDetailActivity extends BaseCrmDetailActivity<SDWorkHouseReportEntity> {

	@Override
	protected long getDetailId(){
		// A missing extra gives 0, and fetchData sends nothing for ids of 0 or less.
		return getIntent().getLongExtra("taskId", 0);
	}
	
	
	
	
	@Override
	protected int getApprovalType() {
		return 10;
	}
	
	void showReport(SDWorkHouseReportEntity dtItem) {
		//头像，姓名，时间
		setUser(String.valueOf(dtItem.getUserId()), dtItem.getCreateTime());
		//提交部门项
		setDepartment("提交部门", Long.parseLong(dtItem.getDepartmentId()));
		//发送范围，抄送
		setSendRange(dtItem.getCc(), dtItem.getUserId());
		//记录，状态
		showRecords(dtItem.getRecord(), dtItem.getApprovalUserName(), dtItem.getApprovalStatus());
		
		//审批结果动态填充，拒绝理由
		showApprovalResult(dtItem.getApprovalStatus(), dtItem.getApprovalUserId(), dtItem.getUserId(), "仓库");
		
		//内容主体
		LinkedHashMap<String, String> dataRows = new LinkedHashMap<String, String>();
		dataRows.put("业务标题", dtItem.getName());
		dataRows.put("业务内容", dtItem.getContent());
		dataRows.put("涉及数量", String.valueOf(dtItem.getNum()));
		dataRows.put("涉及金额", dtItem.getFund()+"元");
		dataRows.put("说　　明", String.valueOf(dtItem.getRemark()));
		addDetailRows(dataRows);
	}
	

	@Override
	protected void onItemData(SDWorkHouseReportEntity dtItem) {
		showReport(dtItem);
	}
	
	
	@Override
	protected void initAdapter() {
		super.initAdapter();
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("仓库业务");
		
	}
	
	@Override
	protected void fetchData() {
		long taskId = getIntent().getLongExtra("taskId", 0);
		if(taskId > 0) {
			String url = UrlBuilder.create().append("storeReport").append("show")
					.append(taskId+"").toString();
			chatHelper.send(url, null, false, new ReportListDetailCallback(this, SDWHReportInfo.class)); 
		}
	}
}
