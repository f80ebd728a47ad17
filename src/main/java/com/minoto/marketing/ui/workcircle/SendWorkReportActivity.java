package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.R;

/**
 * 发工作汇报：标题、内容、审批人、抄送人和附加项，提交到 workreport/save
 */
public class SendWorkReportActivity extends SendTitledApprovalActivity {

	public SendWorkReportActivity() {
		// Saves to workreport/save and passes "workrepot" as the notice, spelled as is.
		super(R.string.send_approval_report, "workreport", "workrepot");
	}

	@Override
	public int getDraftType() {
		return 106;
	}
}
