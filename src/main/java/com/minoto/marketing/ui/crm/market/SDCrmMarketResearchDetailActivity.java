/*
 * Shows one marketing survey by posting the user id and a status to marketSurvey/show with the
 * survey id in the path; MarketResearchDetailCallback handles the reply. The overrides supply the
 * survey's id plus fixed approval and reply type codes.
 */
package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDMarketResearchEntity;
import com.minoto.marketing.bean.receiver.SDMarketResearchDetail;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

/**
 * 营销业务调查详情
 */

public class SDCrmMarketResearchDetailActivity extends BaseCrmDetailActivity {

    /**
     * getDetailId reads this, so it must be set before that call.
     */
    SDMarketResearchEntity researchEntity;

    @Override
    protected long getDetailId() {
        return researchEntity.getSurveyId();
    }

    @Override
    protected int getApprovalType() {
        return 4;
    }

    @Override
    protected int getReplyType() {
        return 32;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.market_research_detail));
    }

    @Override
    protected void fetchData() {
        final RequestParams params = new RequestParams();
        // Missing extras fall back to 0 for both the survey id and the status.
        long surveyId = getIntent().getLongExtra("SURVEY_ID", 0);
        int status = getIntent().getIntExtra("STATUS", 0);
        String url = UrlBuilder.create().append("marketSurvey").append("show").append(surveyId + "").toString();
        params.addBodyParameter("userId", userId);
        // The status from the intent is passed through to the server as a string.
        params.addBodyParameter("status", "" + status);
        chatHelper.post(url, params, false, new MarketResearchDetailCallback(this, SDMarketResearchDetail.class));
    }
}
