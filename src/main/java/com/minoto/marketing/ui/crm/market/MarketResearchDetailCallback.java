/*
 * Fills the market survey detail screen from a fetched SDMarketResearchDetail. It stores the
 * entity on the activity first. It then passes creator, approval status, department and copy range
 * to the activity's setters, builds the ordered field rows and shows the replies. Failures are
 * ignored here.
 */
package com.minoto.marketing.ui.crm.market;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDMarketResearchDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.util.DateUtil;

import java.util.LinkedHashMap;

class MarketResearchDetailCallback extends CrmDetailRequestCallback {
	final SDCrmMarketResearchDetailActivity activity;

	MarketResearchDetailCallback(SDCrmMarketResearchDetailActivity activity, Class cls) {
		super(activity, cls);
		this.activity = activity;
	}

	@Override
	protected void handleFailure(HttpException error, String msg) {
	}

	@Override
	protected void handleSuccess(SDResponseInfo resp) {
		// This is stored before anything else because every call below reads the entity back from
		// the activity.
		activity.researchEntity = ((SDMarketResearchDetail) resp.result).getData();
		SDMarketResearchDetail researchDetail = (SDMarketResearchDetail) resp.result;
		activity.setUser(String.valueOf(activity.researchEntity.getUserId()), activity.researchEntity.getCreateTime());
		activity.setApprovalStatus(activity.researchEntity.getStatus(),
				activity.researchEntity.getApproveUserId(),
				"市场");
		activity.setDepartment("提交部门", activity.researchEntity.getDepartmentId());
		activity.setSendRange(activity.researchEntity.getCc(),
				activity.researchEntity.getUserId());

		// LinkedHashMap keeps insertion order, so the rows appear in the order they are put here.
		// The "" + prefix turns a null field into the text "null" rather than throwing.
		LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();
		detailMap.put("调查标题", "" + activity.researchEntity.getSurveyTitle());
		detailMap.put("调查范围", "" + activity.researchEntity.getScope());
		detailMap.put("启动时间", "" + DateUtil.toDateString(activity.researchEntity.getStartTime()));
		detailMap.put("结束时间", "" + DateUtil.toDateString(activity.researchEntity.getEndTime()));
		detailMap.put("调查结果", "" + activity.researchEntity.getSurveyDetail());

		// Sets RESULT_OK so the screen that launched this one receives that result when it closes.
		activity.setResult(Activity.RESULT_OK);
		activity.addDetailRows(detailMap);
		activity.showReplies(researchDetail.getReply());
	}
}
