/*
 * List adapter over the fragment's string rows, inflating the item layout it is given. convert
 * binds nothing, so every row shows the layout exactly as inflated, whatever its string holds.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;

import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class PersonInteractionAdapter extends LayoutListAdapter<String> {
	final PersonInteractionFragment owner;


	PersonInteractionAdapter(PersonInteractionFragment owner, Context context, List list, int resLayout) {
		super(context, list, resLayout);
		this.owner = owner;
	}


	@Override
	public void convert(CommonViewHolder holder, String datum, int index) {
	}

}
