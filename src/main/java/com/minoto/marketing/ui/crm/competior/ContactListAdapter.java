/*
 * Binds each competitor contact to a row of the contact list layout, using the activity only to
 * read localized strings.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;

import java.util.List;

class ContactListAdapter extends LayoutListAdapter<SDCrmCompetiorInfoEntity> {
	final SDCrmCompetiorContactListActivity activity;

	ContactListAdapter(final SDCrmCompetiorContactListActivity sdCrmCompetiorContactListAct,
			Context context, List<SDCrmCompetiorInfoEntity> datas, int layoutResId) {
		super(context, datas, layoutResId);
		activity = sdCrmCompetiorContactListAct;
	}

	@Override
	public void convert(final CommonViewHolder viewHolder, final SDCrmCompetiorInfoEntity item,
			@SuppressWarnings("unused") int position) {
		// The first line joins contact name, competitor name and position with slashes, e.g.
		// Name/Rival/Manager; a null field appears as the text null.
		viewHolder.setText(R.id.tvCompanyName, item.getContactName() + "/"
				+ item.getcompetitionName() + "/" + item.getContactPosition());
		// The phone number follows the contact_information label with no separator added.
		viewHolder.setText(R.id.tvStatus, activity.getString(R.string.contact_information)
				+ item.getContactPhone());
	}
}
