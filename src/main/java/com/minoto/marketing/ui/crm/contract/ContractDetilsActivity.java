/*
 * Shows one contract through BaseCrmDetailActivity, using the contractId and conStatus passed in
 * the starting intent. initAdapter reads those extras and sets the title and close button.
 * fetchData then requests contract/show, with the contract id, user id and status both in the URL
 * path and in the body, and passes the reply to ContractDetailsCallback parsed as a ContractBean.
 */
package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ContractBean;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ContractDetilsActivity extends BaseCrmDetailActivity {
	private long contractId;
	private int conStatus;
	int loadCount;

	@Override
	protected long getDetailId() {
		return contractId;
	}

	@Override
	protected int getApprovalType() {
		// Returns the fixed approval type 0 for this detail screen.
		return 0;
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		// Both extras default to 0 when absent.
		contractId = getIntent().getLongExtra("contractId", 0L);
		conStatus = getIntent().getIntExtra("conStatus", 0);
		this.addLeftIconButton(R.drawable.folder_back, new CloseClickListener(
				this));
		this.setTopTitle("合同");
	}

	@Override
	protected void fetchData() {
		// A missing or zero contractId sends no request.
		if (contractId > 0l) {

			List<NameValuePair> arrayList = new ArrayList();
			arrayList.add(new BasicNameValuePair("contractId", String
					.valueOf(contractId)));
			arrayList.add(new BasicNameValuePair("conStatus", String
					.valueOf(conStatus)));
			arrayList.add(new BasicNameValuePair("userId", String
					.valueOf(this.userId)));
			com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
			requestParams.addBodyParameter(arrayList);

			String requestUrl = UrlBuilder.create().append("contract")
					.append("show").append(String.valueOf(contractId))
					.append(String.valueOf(this.userId))
					.append(String.valueOf(conStatus)).toString();
			this.chatHelper.send(requestUrl, requestParams,
					false, new ContractDetailsCallback(this, ContractBean.class));
		}
	}
}
