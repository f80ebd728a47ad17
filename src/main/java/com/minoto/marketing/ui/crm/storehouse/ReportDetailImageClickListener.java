/*
 * Opens the image pager for the tapped attachment. It builds parallel arrays of full-size and
 * small image keys for every entry in the adapter's attachment list, starts at the tapped position
 * and turns deletion off.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.SDBigImagePagerActivity;
import com.minoto.marketing.util.RequestHelper;

class ReportDetailImageClickListener implements View.OnClickListener {
    final ReportDetailFileAdapter adapter;
    final SDFileListEntity entity;
    final int position;

    ReportDetailImageClickListener(ReportDetailFileAdapter adapter, SDFileListEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String[] bigImgUrls = new String[adapter.attachments.size()];
        String[] smallImgUrl = new String[adapter.attachments.size()];
        for (int i = 0; i < adapter.attachments.size(); i++) {
            // Each key pairs the tapped entity's annex way with attachment i's path, so index i of
            // both arrays refers to attachment i.
            bigImgUrls[i] = RequestHelper.buildKey(entity.getAnnexWay(), ((SDFileListEntity) adapter.attachments.get(i)).getPath());
        }
        for (int i = 0; i < adapter.attachments.size(); i++) {
            smallImgUrl[i] = RequestHelper.buildKey(entity.getAnnexWay(), ((SDFileListEntity) adapter.attachments.get(i)).getPathSmall());
        }

        Intent intent = new Intent(adapter.context, SDBigImagePagerActivity.class);
        intent.putExtra("is_need_del", false); //设置不需要删除
        intent.putExtra("small_img_uris", smallImgUrl);
        intent.putExtra("big_img_uris", bigImgUrls);
        // position is the adapter row index, so it points at the tapped image only when the
        // adapter's rows and the attachment list share the same order.
        intent.putExtra("image_index", position);
        adapter.context.startActivity(intent);
    }
}
