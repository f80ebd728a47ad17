/*
 * Opens SDBigImagePagerActivity for a tapped grid image. It passes big and small URL arrays built
 * from every image in the grid, uses the tapped position as the start index, and disables
 * deletion.
 */
package com.minoto.marketing.adapter;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.SDBigImagePagerActivity;
import com.minoto.marketing.util.RequestHelper;

class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter gridAdapter;
    final SDFileListEntity entity;
    final int position;

    ImageClickListener(ImageGridAdapter base, SDFileListEntity entity, int pos) {
        gridAdapter = base;
        this.entity = entity;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // Both arrays follow the grid list order, so index i in either refers to the same image;
        // tapping the second of three images opens at index 1. Every URL uses the tapped entity's
        // annexWay.
        String urls[] = new String[gridAdapter.imageList.size()];
        String urlz[] = new String[gridAdapter.imageList.size()];
        SDFileListEntity entit;
        for (int i = 0; i < gridAdapter.imageList.size(); i++) {
            entit = (SDFileListEntity) gridAdapter.imageList.get(i);
            urls[i] = RequestHelper.buildKey(entity.getAnnexWay(), entit.getPath());
            urlz[i] = RequestHelper.buildKey(entity.getAnnexWay(), entit.getPathSmall());
        }
        Intent intent = new Intent(gridAdapter.context, SDBigImagePagerActivity.class);
        intent.putExtra("big_img_uris", urls);
        intent.putExtra("small_img_uris", urlz);
        intent.putExtra("is_need_del", false);
        intent.putExtra("image_index", position);
        gridAdapter.context.startActivity(intent);
    }
}
