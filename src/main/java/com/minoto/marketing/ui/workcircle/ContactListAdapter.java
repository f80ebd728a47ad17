/*
 * Renders each related contact's real name in tv_name. Tapping the name opens that contact through
 * ContactClickListener.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDRelContactEntity;

import java.util.List;

class ContactListAdapter extends LayoutListAdapter<SDRelContactEntity> {


    /**
     * Kept apart from the context passed to super so ContactClickListener can start activities
     * from it.
     */
    final BaseDetailAcitivity activity;

    ContactListAdapter(BaseDetailAcitivity activity, Context baseLayoutActivity, List<SDRelContactEntity> relCustoms, int r_f_name) {
        super(baseLayoutActivity, relCustoms, r_f_name);
        this.activity = activity;
    }
    @Override
    public void convert(CommonViewHolder holder, SDRelContactEntity t, int posiiton){
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(t.getRealName());
        // A fresh listener per bind ties the click to this row's current contact, even when the
        // row view is recycled.
        tv_name.setOnClickListener(new ContactClickListener(this, t));
    }

}
