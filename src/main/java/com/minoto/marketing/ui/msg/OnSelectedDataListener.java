/*
 * Callback through which a host receives the users or departments chosen on a selection screen.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

public interface OnSelectedDataListener {
	void onUsersSelected(List<SDUserEntity> contact);
	void onDepartmentsSelected(List<SDDepartmentEntity> department);

}
