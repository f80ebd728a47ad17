/*
 * Shows a single performance report inside the shared CRM detail screen and fetches it from the
 * server. The record id arrives as the "pfeId" intent extra, and the base class reads it through
 * getDetailId. fetchData posts that id together with the user id and the "status" extra. The reply
 * goes to PerformanceDetailHandler, which parses it as PerformanceDetailInfo.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.KeyEvent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.PerformanceDetailInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import org.apache.http.message.BasicNameValuePair;

/**
 * 业绩量报告
 * 
 */
public class SDPerformanceDetailActivity extends BaseCrmDetailActivity {
	@Override
	protected long getDetailId() {
		// A missing extra gives 0, and fetchData treats 0 as "nothing to load".
		return getIntent().getLongExtra("pfeId", 0);
	}

	@Override
	protected int getApprovalType() {
		// The base detail screen reads this constant as the approval type for this kind of record.
		return 3;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning RESULT_OK on back makes the list screen that launched this one with
			// request code 1 reload its data.
			setResult(RESULT_OK);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		addLeftIconButton(R.drawable.folder_back, new DetailCloseListener(this));
		setTopTitle("业绩报告");
	}

	@Override
	protected void fetchData() {
		long taskId = getIntent().getLongExtra("pfeId", 0);
		int status = getIntent().getIntExtra("status",0);
		// Ids of 0 or below send no request, so the screen keeps whatever the base class shows
		// before loading.
		if (taskId > 0) {
			// The id appears both in the URL path (performance/show/<id>) and as the "pfeId" body
			// field.
			String url = UrlBuilder.create().
			append("performance").
			append("show").
			append("" + taskId).toString();
			
			RequestParams params = new RequestParams();
			params.addBodyParameter(new BasicNameValuePair("userId", userId));
			params.addBodyParameter(new BasicNameValuePair("pfeId", String.valueOf(taskId)));
			params.addBodyParameter(new BasicNameValuePair("status", String.valueOf(status)));
			chatHelper.post(url, params, false, new PerformanceDetailHandler(this, PerformanceDetailInfo.class));
		}
	}
}
