/*
 * Shows one clue's details. initAdapter reads clueId and status from the launching intent and sets
 * up the title bar. fetchData then posts these, together with userId, to clue/show/{clueId}, and
 * ClueDetailCallback fills the screen. Leaving by the back key or the back icon reports RESULT_OK,
 * so the clue list fetches again.
 */
package com.minoto.marketing.ui.crm.clues;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ClueBeanDetilsReceiver;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClueDetilsActivity extends BaseCrmDetailActivity {
    private long clueId;
    private int status;

    @Override
    protected long getDetailId() {
        return this.clueId;
    }

    @Override
    protected int getApprovalType() {
        // Approval type 0 and reply type 38 are the codes this screen reports to the base detail
        // screen.
        return 0;
    }

    @Override
    protected int getReplyType() {
        return 38;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK makes ClueListActivity.onActivityResult fetch the list again.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        this.clueId = this.getIntent().getLongExtra("clueId", 0L);
        this.status = this.getIntent().getIntExtra("status", 0);
        this.addLeftIconButton(R.drawable.folder_back, new DetailBackClickListener(this));
        this.setTopTitle("线索");
    }

    @Override
    protected void fetchData() {
        // When the clueId extra is missing it defaults to 0, and no request is sent.
        if (this.clueId > 0L) {
            List<NameValuePair> params = new ArrayList();
            params.add(new BasicNameValuePair("clueId", String.valueOf(this.clueId)));
            params.add(new BasicNameValuePair("userId", userId));
            params.add(new BasicNameValuePair("status", String.valueOf(status)));
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter(params);
            String url = UrlBuilder.create().append("clue").append("show").append(String.valueOf(this.clueId)).toString();
            chatHelper.sendRequest(url, requestParams, false,
                    new ClueDetailCallback(this, ClueBeanDetilsReceiver.class));
        }

    }
}
