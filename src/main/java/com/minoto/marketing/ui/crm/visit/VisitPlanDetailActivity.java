/*
 * Detail screen for one visit plan. fetchData requests visitApprove/show/{id} using the "id" extra
 * from the list. VisitPlanDetailCallback stores the returned plan in visitPlan and calls
 * updateReplyButton. That method fills the applicant header, approval records, department, copy
 * range, approval result and a table of plan fields. onItemData does the same for a plan delivered
 * through the base class.
 */
package com.minoto.marketing.ui.crm.visit;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.VisitPlan;
import com.minoto.marketing.bean.receiver.VisitPlanDetailInfo;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;
import com.minoto.marketing.util.DateUtil;

import java.util.LinkedHashMap;

public class VisitPlanDetailActivity extends BaseCrmDetailActivity<VisitPlan> {

    VisitPlan visitPlan;

    @Override
    protected void initAdapter() {
        super.initAdapter();
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("拜访计划");
    }

    @Override
    protected void fetchData() {

        RequestParams params = new RequestParams();
        // A missing extra gives id 0, which is still requested.
        long id = getIntent().getLongExtra("id", 0);
        String url = UrlBuilder.create().append("visitApprove").append("show").append("" + id).toString();
        chatHelper.sendRequest(url, params, false, new VisitPlanDetailCallback(this, VisitPlanDetailInfo.class));
    }

    /**
     * Reads every field from visitPlan, so it must run only after visitPlan is assigned.
     */
    final void updateReplyButton() {
        setUser(String.valueOf(visitPlan.getApplyUserId()), visitPlan.getCreateTime());
        showRecords(visitPlan.getRecord(), visitPlan.getApprovalUserName(), visitPlan.getApprovalStatus());
        setDepartment("申请部门", visitPlan.getDepartmentId());
        setSendRange(visitPlan.getCc(), visitPlan.getApplyUserId());
        showApprovalResult(visitPlan.getApprovalStatus(), visitPlan.getApprovalUserId(), visitPlan.getApplyUserId(), "拜访");

        // LinkedHashMap keeps insertion order, so the rows appear as title, customer, visit time,
        // then purpose.
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("计划标题", visitPlan.getTitle());
        dataMap.put("被访客户", visitPlan.getCusName());
        dataMap.put("拜访时间", DateUtil.toDateString(visitPlan.getVisitTime()));
        dataMap.put("拜访目的", visitPlan.getRemark());
        addDetailRows(dataMap);
    }

    @Override
    protected int getApprovalType() {
        return 9;
    }

    @Override
    protected long getDetailId() {
        // Depends on visitPlan having been loaded before the base class asks for the id.
        return visitPlan.getTaskId();
    }

    @Override
    protected void onItemData(VisitPlan visitPlan) {
        this.visitPlan = visitPlan;
        updateReplyButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
