/*
 * Removes a file row. The index is read from the view holder at click time, and the activity's
 * file adapter is refreshed afterwards.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.adapter.CommonViewHolder;

class FileRemoveClickListener implements View.OnClickListener {

    final FileAdapter adapter;
    final CommonViewHolder viewHolder;

    FileRemoveClickListener(FileAdapter fileAdapter, CommonViewHolder holder) {
        this.adapter=fileAdapter;
        this.viewHolder=holder;
    }

    @Override
    public void onClick(View v) {
        // getPosition is read at click time, after any earlier removals, rather than when the row
        // was bound.
        adapter.activity.fileAdapter.removeAt(viewHolder.getPosition());
        adapter.activity.fileAdapter.notifyDataSetChanged();
    }

}
