/*
 * Row adapter that the reload task installs after a pull-to-refresh; it binds each string item to
 * the row's text view the same way the first adapter does.
 */
package com.minoto.marketing.test;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class ReloadListAdapter extends LayoutListAdapter<String> {
    final ReloadTask task;

    ReloadListAdapter(ReloadTask task, Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
        this.task = task;
    }

    @Override
    public void convert(CommonViewHolder holder, String item, int position) {
        holder.setText(R.id.list_item_text, item);
    }
}
