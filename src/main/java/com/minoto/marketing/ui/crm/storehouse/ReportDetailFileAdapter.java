/*
 * Binds each attachment entity to a row of the given layout. It loads the small image from a key
 * built from the annex way and small path and wires a tap on that image to the full-size pager. It
 * also holds the full attachment list apart from its row data so the tap handler can build the
 * whole image set.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class ReportDetailFileAdapter extends LayoutListAdapter<SDFileListEntity> {
    final List attachments;

    final SDCrmStorehouseReportDetailActivity activity;

    ReportDetailFileAdapter(SDCrmStorehouseReportDetailActivity activity, Context context, List datas, int layoutResId, List attachments) {
        super(context, datas, layoutResId);
        this.activity = activity;
        this.attachments = attachments;
    }

    @Override
    public void convert(CommonViewHolder holder, SDFileListEntity entity, int position) {

        String smallImgUrl = RequestHelper.buildKey(entity.getAnnexWay(), entity.getPathSmall());
        holder.loadImage(R.id.iv_img, smallImgUrl);

        // A new listener is created on every bind, capturing the entity and position current at
        // that bind.
        holder.setOnClickListener2(R.id.iv_img, new ReportDetailImageClickListener(this, entity, position));
    }
}
