/*
 * Detail screen for one warehouse query, built on BaseCrmDetailActivity. It supplies the queryId
 * extra as the detail id, along with fixed approval and reply type codes. It fetches the record
 * from the storeInquiry show endpoint and sets RESULT_OK when the back key is pressed.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.KeyEvent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.receiver.SDWHReportInfo;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import org.apache.http.message.BasicNameValuePair;

public class SDCrmStorehouseQueryDetailActivity extends BaseCrmDetailActivity {

	@Override
	protected long getDetailId() {
		// Gives 0 when the queryId extra is missing, and fetchData then skips the request.
		return getIntent().getLongExtra("queryId", 0);
	}

	@Override
	protected int getApprovalType() {
		return 2;
	}

	@Override
	protected int getReplyType() {
		return 39;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Set before the base class handles the key, so the result is already recorded. The
			// query list reloads when it gets RESULT_OK with request code 1.
			setResult(RESULT_OK);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();

		addLeftIconButton(R.drawable.folder_back, new StorehouseQueryDetailCloseListener(this));

		setTopTitle("仓库查询");
	}

	@Override
	protected void fetchData() {
		long queryId = getIntent().getLongExtra("queryId", 0);
		int status = getIntent().getIntExtra("status", 0);
		if (queryId > 0) {
			// The id goes both into the URL path and into the queryId body parameter.
			String url = UrlBuilder.create().append("storeInquiry").append("show").append(queryId + "").toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter(new BasicNameValuePair("userId", userId));
			params.addBodyParameter(new BasicNameValuePair("queryId", String.valueOf(queryId)));
			params.addBodyParameter(new BasicNameValuePair("status", String.valueOf(status)));
			chatHelper.request(url, params, false, new QueryDetailCallback(this, SDWHReportInfo.class));
		}
	}
}
