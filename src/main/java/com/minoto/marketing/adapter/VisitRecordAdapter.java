/*
 * Visit record adapter that inflates the layout id chosen by the caller and hands it to
 * LayoutListAdapter.
 */
package com.minoto.marketing.adapter;

import android.content.Context;

import com.minoto.marketing.bean.dao.VisitEntity;

import java.util.List;

public class VisitRecordAdapter extends LayoutListAdapter<VisitEntity> {

    public VisitRecordAdapter(Context context, List<VisitEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, VisitEntity data, int position) {

    }


}
