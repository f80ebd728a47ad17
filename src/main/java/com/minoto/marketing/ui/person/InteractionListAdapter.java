/*
 * List adapter over String items for UnfinishedInteractionFragment, keeping that fragment in a
 * field named activity.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;

import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class InteractionListAdapter extends LayoutListAdapter<String> {
    final UnfinishedInteractionFragment activity;

    InteractionListAdapter(UnfinishedInteractionFragment activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    /**
     * Leaves the holder's views as the layout inflates them, so the item string and position are
     * not written into the row.
     */
    @Override
    public void convert(CommonViewHolder holder, String item, int position) {

    }
}
