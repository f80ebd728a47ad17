package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 考勤抄送人 id 列表的 json 类型
 */
class AttendanceTypeToken extends TypeToken<List<String>> {
	/**
	 * Subclassing TypeToken keeps List<String> available to Gson at runtime.
	 */
	final AttendanceActivity activity;

	AttendanceTypeToken(AttendanceActivity activity) {
		this.activity = activity;
	}
}
