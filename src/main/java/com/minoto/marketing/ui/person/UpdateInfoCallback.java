/*
 * Finishes the personal-info upload for SDPersonalAlterActivity. If the user cancelled the
 * progress dialog, which clears uploading, the reply is dropped. Otherwise the returned icon URL
 * is applied, a change notice may be sent and a success toast is shown. When deptId is non-zero,
 * the user's department link is saved to the local database, and then the activity closes. Errors
 * dismiss the dialog and show a failure toast.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserDeptRelEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class UpdateInfoCallback implements UploadListener {
	
	final SDPersonalAlterActivity activity;
	final ProgressDialog dialog;
	UpdateInfoCallback(SDPersonalAlterActivity atv, ProgressDialog d) {
		activity = atv;
		dialog = d;
	}

	@Override
	public void onProgress(int curPos, int total) {
	}

	@Override
	public void onResponse(SDResponseInfo response, HashMap<String, Object> map) {
		// UploadCancelListener sets uploading to false, so a reply that arrives after a cancel
		// only closes the dialog.
		if (activity.uploading == false) {
			dialog.dismiss();
			return;
		}
		activity.hideLoading();
		Map<String,String> maps = new Gson().fromJson(response.result.toString(), 
				new IconTypeToken(this).getType());
		// A missing or empty icon value leaves the current avatar as it is.
		String iconUrl = maps.get("icon");
		if (iconUrl != null && !iconUrl.equals("")) {
			activity.updateIcon(iconUrl);
			activity.showAvatar(iconUrl);
		}
		if (activity.nickName.equals("") || activity.nickName != null
				|| !activity.nickName.isEmpty()) {
			if (activity.nickName.length() > 0) {
				activity.notifyChanged(AppConstants.ICON_KEY);
			}
		}

		dialog.dismiss();
		ToastUtil.showLong(activity.getString(R.string.person_info_altersuccess));
		if (activity.deptId != 0) {
			try {
				com.lidroid.xutils.db.sqlite.Selector sql = com.lidroid.xutils.db.sqlite.Selector
						.from(SDUserDeptRelEntity.class);
				sql.where("USER_ID", "=",
						activity.userId);
				SDUserDeptRelEntity oldTeam = activity.dbUtils
						.findFirst(sql);
				// A missing relation row is created here, so saveOrUpdate either inserts a new row
				// or updates the row found for this user.
				if (oldTeam == null) {
					oldTeam = new SDUserDeptRelEntity();
				}
				oldTeam.setDeptId(String.valueOf(activity.deptId));
				oldTeam.setUserId(activity.userId);
				activity.dbUtils.saveOrUpdate(oldTeam);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		activity.finish();
	}

	@Override
	public void onError(Exception exception) {
		dialog.dismiss();
		ToastUtil.showLong(activity.getString(R.string.person_info_alterfail));
	}

}
