/*
 * Grid adapter for a row's images: each cell loads its small-path thumbnail and opens the pager at
 * its own index when tapped. imageList is the full list that ImageClickListener reads.
 */
package com.minoto.marketing.adapter;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class ImageGridAdapter extends LayoutListAdapter<SDFileListEntity> {
    final BaseItemAdapter adapter;
    final List imageList;

    ImageGridAdapter(BaseItemAdapter itemadapter, Context context, List list, int layoutId, List images) {
        super(context, list, layoutId);
        adapter = itemadapter;
        imageList = images;
    }

    @Override
    public void convert(CommonViewHolder viewHolder, SDFileListEntity entity, int i) {
        viewHolder.loadImage(R.id.iv_img, RequestHelper.buildKey(entity.getAnnexWay(), entity.getPathSmall()));
        // i is this cell's position and becomes the pager start index.
        viewHolder.setOnClickListener2(R.id.iv_img, new ImageClickListener(this, entity, i));
    }
}
