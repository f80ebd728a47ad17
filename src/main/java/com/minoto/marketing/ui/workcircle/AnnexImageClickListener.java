/*
 * Opens the full-screen image pager from a tapped attachment thumbnail. On click it builds two
 * parallel arrays of image keys, one for large images and one for small ones, covering every file
 * in the adapter's raw file list. It then starts SDBigImagePagerActivity at the tapped index.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.SDBigImagePagerActivity;
import com.minoto.marketing.util.RequestHelper;

class AnnexImageClickListener implements View.OnClickListener {

    final AnnexListAdapter adapter;
    final SDFileListEntity t;
    /**
     * Row index at bind time; the pager uses it to index the arrays built from adapter.files.
     */
    final int position;

    AnnexImageClickListener(AnnexListAdapter annexListAdapter, SDFileListEntity t, int position) {
        this.adapter =annexListAdapter;
        this.t =t;
        this.position =position;
    }

    @Override
    public void onClick(View v) {
        // Both arrays are sized from adapter.files, not from the rows the adapter displays, so the
        // two lists must match in length and order.
        String[] big = new String[adapter.files.size()];
        String[] samll = new String[adapter.files.size()];
        for (int i = 0; i < adapter.files.size(); i++) {
            // Every key is built with the annex way of the clicked entity t, combined with the
            // i-th file's path.
            big[i] = RequestHelper.buildKey(t.getAnnexWay(), ((SDFileListEntity) adapter.files.get(i)).getPath());
        }
        for (int i = 0; i < adapter.files.size(); i++) {
            samll[i] = RequestHelper.buildKey(t.getAnnexWay(),
                    ((SDFileListEntity) adapter.files.get(i)).getPathSmall());
        }
        Intent intent = new Intent(adapter.context, SDBigImagePagerActivity.class);
        // The pager is told not to offer deletion.
        intent.putExtra("is_need_del", false);
        intent.putExtra("small_img_uris", samll);
        intent.putExtra("big_img_uris", big);
        // If position is 2, the pager opens on big[2] and samll[2].
        intent.putExtra("image_index", position);
        adapter.context.startActivity(intent);
    }
}
