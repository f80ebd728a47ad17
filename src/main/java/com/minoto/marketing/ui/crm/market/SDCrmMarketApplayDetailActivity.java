/*
 * Shows one marketing project application by loading it from marketApproval/show with the id from
 * the "marketid" intent extra. ApplyDetailLoadCallback receives the reply, and onItemData then
 * fills the header, approval records, copy range, approval result and a table of detail rows from
 * the entity. The entity is stored in applyEntity, which getDetailId reads, so getDetailId works
 * only once onItemData has run.
 */
package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCrmMarketApplayDetail;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.TaskFactory;

import java.util.LinkedHashMap;

/**
 * 营销立项申请详情
 */

public class SDCrmMarketApplayDetailActivity extends BaseCrmDetailActivity<SDCrmMarketApplayEntity> {

    /**
     * Set only in onItemData; remains null until the detail has loaded.
     */
    private SDCrmMarketApplayEntity applyEntity;

    @Override
    protected long getDetailId() {
        return applyEntity.getTaskId();
    }

    @Override
    protected int getApprovalType() {
        // The same code, as the string "8", is passed to TaskFactory.createReceiver in
        // onListReady.
        return 8;
    }

    @Override
    protected void onItemData(SDCrmMarketApplayEntity entity) {
        applyEntity = entity;
        setUser(String.valueOf(applyEntity.getApplyUserId()), applyEntity.getCreateTime());
        showRecords(applyEntity.getRecord(), applyEntity.getApprovalUserName(), applyEntity.getApprovalStatus());
        setDepartment("提交部门", applyEntity.getDepartmentId());
        setSendRange(applyEntity.getCc(), applyEntity.getApplyUserId());
        showApprovalResult(applyEntity.getApprovalStatus(), applyEntity.getApprovalUserId(), applyEntity.getApplyUserId(), "市场");
        // A LinkedHashMap keeps insertion order, so the rows appear as title, content, start, end,
        // money, executor.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("业务标题", applyEntity.getTitle() + "");
        map.put("业务内容", applyEntity.getRemark() + "");
        map.put("启动时间", DateUtil.toDateString(applyEntity.getStartTime()) + "");
        map.put("结束时间", DateUtil.toDateString(applyEntity.getEndTime()) + "");
        // The money value is shown with the yuan unit appended.
        map.put("涉及金额", applyEntity.getMoney() + "元");
        //设置负责人
        SDUserEntity user = userDao.findUser(String.valueOf(applyEntity.getHeadId()));
        if (user != null) map.put("执行人", user.getRealName() + "");
        else map.put("执行人", "无");
        addDetailRows(map);
    }

    @Override
    protected void onListReady() {
        // Replaces the inherited receiver with one built for type "8" and backed by
        // ApplyDetailCallback.
        receiver = TaskFactory.createReceiver(this, "8", new ApplyDetailCallback(this));
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        //返回按钮
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.marketapplay_detail));
    }

    @Override
    protected void fetchData() {
        final RequestParams params = new RequestParams();
        // A missing "marketid" extra falls back to 0, which is then used as the path segment.
        long applyId = getIntent().getLongExtra("marketid", 0);
        String url = UrlBuilder.create().append("marketApproval").append("show").append(applyId + "").toString();
        // The request carries no body parameters; the id travels only in the URL path.
        chatHelper.post(url, params, false, new ApplyDetailLoadCallback(this, SDCrmMarketApplayDetail.class));
    }
}
