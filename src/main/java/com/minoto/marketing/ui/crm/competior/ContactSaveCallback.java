/*
 * Handles the reply to saving a competitor contact from SDCrmCompetiorContactAddActivity, where a
 * nonzero contactId marks an edit and zero marks a new contact. A status of 200 shows the matching
 * success toast and closes the screen; any other status shows the matching failure toast and keeps
 * the screen open for another try.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

class ContactSaveCallback extends BaseHttpCallback {
	final SDCrmCompetiorContactAddActivity activity;

	ContactSaveCallback(final SDCrmCompetiorContactAddActivity sdCrmCompetiorContactAddAct) {
		activity = sdCrmCompetiorContactAddAct;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onFailure(HttpException error, String msg) {
		// The submit listener disables saveButton before sending, so both the failure and the
		// success path enable it again.
		activity.saveButton.setEnabled(true);
		ToastUtil.showLong(activity.getString(R.string.getnetfail));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		FileHelper helper = new FileHelper();
		Map<String, String> map = (Map<String, String>) helper.fromJson(responseInfo.result.toString(),
				new ContactSaveTypeToken(this).getType());

		int code = Integer.parseInt(map.get("status"));
		if (code == 200) {
			if (activity.contactId != 0) {
				ToastUtil.showLong(activity.getString(R.string.edit_success));
			} else {
				ToastUtil.showLong(activity.getString(R.string.add_success));
			}
			activity.finish();
		} else {
			if (activity.contactId != 0) {
				ToastUtil.showLong(activity.getString(R.string.edit_fail));
			} else {
				ToastUtil.showLong(activity.getString(R.string.add_fail));
			}
		}
		activity.saveButton.setEnabled(true);
	}
}
