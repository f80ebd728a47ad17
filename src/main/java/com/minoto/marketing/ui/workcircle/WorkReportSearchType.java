/*
 * Gson type token for a list of work report entities; the menu item listener passes its getType()
 * to the search builder.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;

import java.util.List;

class WorkReportSearchType extends TypeToken<List<SDWorkReportEntity>> {

	final WorkReportMenuItemClickListener listener;

	WorkReportSearchType(WorkReportMenuItemClickListener listener) {
		this.listener = listener;
	}
}
