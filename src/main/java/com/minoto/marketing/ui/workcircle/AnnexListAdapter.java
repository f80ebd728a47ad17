/*
 * Binds attachment entities to image cells. Each cell loads the small image through a key from
 * RequestHelper.buildKey and gets a listener that opens the full-screen pager.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class AnnexListAdapter extends LayoutListAdapter<SDFileListEntity> {

    final BaseDetailAcitivity activity;
    /**
     * Raw list passed in as files2 and read by AnnexImageClickListener. It is indexed with the row
     * position, so it must hold the same files in the same order as the displayed rows.
     */
    final List files;

    AnnexListAdapter(final BaseDetailAcitivity activity, Context baseLayoutActivity, List<SDFileListEntity> files, int ii_imag,List files2) {
        super(baseLayoutActivity, files, ii_imag);
        this.activity =activity;
        this.files = files2;
    }

    @Override
    public void convert(CommonViewHolder holder, SDFileListEntity t, final int position) {
        holder.loadImage(R.id.iv_img, RequestHelper.buildKey(t.getAnnexWay(), t.getPathSmall()));
        // A new listener is made on each bind, so a recycled cell always carries the current
        // entity and position.
        holder.setOnClickListener2(R.id.iv_img, new AnnexImageClickListener(this,t,position));
    }
}
