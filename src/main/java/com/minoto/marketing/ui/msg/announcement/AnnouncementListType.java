/*
 * Captures the generic type List<SDAnnouncementEntity> for Gson; SearchMenuListener passes its
 * getType() to the search view as the list element type.
 */
package com.minoto.marketing.ui.msg.announcement;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;

import java.util.List;

class AnnouncementListType extends TypeToken<List<SDAnnouncementEntity>> {
	final SearchMenuListener owner;

	AnnouncementListType(SearchMenuListener searchMenuListener) {
		super();
		owner =  searchMenuListener;
	}
}
