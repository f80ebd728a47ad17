package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;

/**
 * 发出差申请：标题、内容、出差事由、借款、审批人、抄送人和附加项，提交到 traveltable/save
 */
public class SendTravelActivity extends SendTitledApprovalActivity {

	public SendTravelActivity() {
		super(R.string.send_approval_travel, "traveltable", "travel");
	}

	@Override
	protected void initViews() {
		super.initViews();
		findViewById(R.id.et_tr_subject).setVisibility(View.VISIBLE);
		findViewById(R.id.et_tr_advance).setVisibility(View.VISIBLE);
	}

	@Override
	protected void addFormParams(RequestParams params) {
		params.addBodyParameter("trSubject", ((EditText) findViewById(R.id.et_tr_subject)).getText().toString().trim());
		params.addBodyParameter("trAdvance", ((EditText) findViewById(R.id.et_tr_advance)).getText().toString().trim());
	}

	@Override
	public int getDraftType() {
		return 105;
	}
}
