package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.R;

/**
 * 发专项工作汇报：标题、内容、审批人、抄送人和附加项，提交到 specialworkreport/save
 */
public class SendSpecialWorkReportActivity extends SendTitledApprovalActivity {

	public SendSpecialWorkReportActivity() {
		// "specialworkreport" gives the save URL and file kind, and "workrepotspecial" is passed
		// on as the notice, spelled as is.
		super(R.string.send_approval_special_report, "specialworkreport", "workrepotspecial");
	}

	@Override
	public int getDraftType() {
		// Draft type, distinct from travel 105 and work report 106.
		return 107;
	}
}
