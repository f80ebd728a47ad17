package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.R;

/**
 * 发出差申请：标题、内容、审批人、抄送人和附加项，提交到 traveltable/save
 */
public class SendTravelActivity extends SendTitledApprovalActivity {

	public SendTravelActivity() {
		super(R.string.send_approval_travel, "traveltable", "travel");
	}

	@Override
	public int getDraftType() {
		return 105;
	}
}
