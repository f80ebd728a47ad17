/*
 * Confirms a department pick in SDSelectDpActivity. It returns, as the selectData extra, the users
 * of every department its adapter holds plus any users chosen earlier. An empty result returns
 * RESULT_CANCELED instead, and the activity finishes either way.
 */
package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class SelectDpConfirmClickListener implements View.OnClickListener {
	final SDSelectDpActivity activity;
	SelectDpConfirmClickListener(SDSelectDpActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		List<SDUserEntity> selectDatas = new ArrayList<SDUserEntity>();
		for (SDDepartmentEntity dept : activity.adapter.getItems()) {
			// Users from different departments are appended without any check, so a user found in
			// two departments appears twice.
			selectDatas.addAll(activity.daoHelper.findUsersByDeptId(
					String.valueOf(dept.getDepartmentId())));
		}
		if (activity.selectedUsers != null && !activity.selectedUsers.isEmpty()) {
			for (SDUserEntity user : activity.selectedUsers) {
				// An earlier choice is added only when contains, which uses equals, finds no match
				// in the list.
				if (!selectDatas.contains(user)) {
					selectDatas.add(user);
				}
			}
		}
		Intent intent2 = new Intent();
		if (selectDatas != null && !selectDatas.isEmpty()) {
			intent2.putExtra("selectData", (Serializable) selectDatas);
			activity.setResult(Activity.RESULT_OK, intent2);
		} else {
			activity.setResult(Activity.RESULT_CANCELED);
		}
		activity.finish();
	}

}
