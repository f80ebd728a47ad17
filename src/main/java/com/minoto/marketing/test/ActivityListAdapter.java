/*
 * List adapter for the XListView test screen: it binds each string item to the row layout's text
 * view and keeps a reference to the owning test activity.
 */
package com.minoto.marketing.test;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class ActivityListAdapter extends LayoutListAdapter<String> {
    final TestXListViewCommonAdapterActivity activity;

    ActivityListAdapter(TestXListViewCommonAdapterActivity activity, Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, String item, int position) {
        // The position argument is not used; a row shows only its item string.
        holder.setText(R.id.list_item_text, item);
    }
}
