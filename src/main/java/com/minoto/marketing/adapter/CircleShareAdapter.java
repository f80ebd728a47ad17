/*
 * Lists circle entities as share rows. Recycled rows are reused through CommonViewHolder, and each
 * entity goes to bindCircleItem together with the mode given at construction.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.CircleEntity;

import java.util.List;

public class CircleShareAdapter extends ContextListAdapter<CircleEntity> {

    private int mode;

    public CircleShareAdapter(Context context, List<CircleEntity> list, int mode) {
        super(context, list);
        this.items = list;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleEntity item = items.get(position);
        // A null parent is passed, so the row is inflated without a parent's layout params and
        // always uses this fixed share layout.
        CommonViewHolder vh = CommonViewHolder.obtain(context, convertView, null,
                R.layout.sd_workcircle_list_share_item, position);
        bindCircleItem(vh, item, mode);
        return vh.getView();
    }
}
