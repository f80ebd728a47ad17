/*
 * String list adapter that puts each row's string into the row's name text view, using the row
 * layout id passed to the constructor.
 */
package com.minoto.marketing.ui.crm;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;

import java.util.List;

class CrmDetailTopAdapter extends LayoutListAdapter<String> {
    final SDCrmDetailTopBaseActivity activity;

    CrmDetailTopAdapter(SDCrmDetailTopBaseActivity activity, Context context, List list, int id) {
        super(context, list, id);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, final String t, final int position) {
        holder.setText(R.id.tvName, t);
    }
}
