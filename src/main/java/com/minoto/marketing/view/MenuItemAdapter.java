/*
 * Binds popup menu rows: convert writes each item's string into the row's tv_pop_item_name
 * TextView through the holder, with the layout id passed to LayoutListAdapter.
 */
package com.minoto.marketing.view;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class MenuItemAdapter extends LayoutListAdapter<String>{

    final BottomMenu menu;

    MenuItemAdapter(BottomMenu bottomMenu, Context context, List<String> mData, int layoutId) {
        super(context, mData,layoutId);
        menu = bottomMenu;
    }

	@Override
	public void convert(CommonViewHolder holder, String t, int position) {
		 holder.setText(R.id.tv_pop_item_name, t);
	}
}
