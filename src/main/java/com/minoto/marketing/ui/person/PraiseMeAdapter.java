/*
 * Binds each praise record to a list row for PraiseActivity. A row shows the user's name, the
 * user's avatar, and the creation time formatted together with the record's lz value, and it hides
 * the department field.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PraiseMeAndMePraiseEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class PraiseMeAdapter extends LayoutListAdapter<PraiseMeAndMePraiseEntity> {


    PraiseMeAdapter(PraiseActivity praiseactivity, Context context, List list,
                    int layoutId) {
        super(context, list, layoutId);
        activity = praiseactivity;
    }

    @Override
    public void convert(CommonViewHolder holder, PraiseMeAndMePraiseEntity item,
                        int position) {
        holder.setText(R.id.name, item.getUserName());
        holder.setUser(R.id.img, item.getUserEntity());
        holder.setFormattedText(R.id.time, DateUtil.toDateString(item.getCreateTime()), item.getLz());
        // INVISIBLE, rather than GONE, keeps the department view's space, so each row keeps the
        // same layout as rows that show a department.
        holder.setVisibility(R.id.department, View.INVISIBLE);
    }

    final PraiseActivity activity;
}
