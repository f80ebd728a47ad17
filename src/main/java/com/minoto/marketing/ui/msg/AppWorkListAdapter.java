/*
 * Binds each work-app row to the item's name and an image the shared image loader displays from
 * the item's image resource. Nothing in the row depends on its position.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDApp;

import java.util.List;

class AppWorkListAdapter extends LayoutListAdapter<SDApp> {

    private final SDAppWorkListActivity activity;

    AppWorkListAdapter(SDAppWorkListActivity activity, Context context, List data, int layoutResId) {
        super(context, data, layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDApp item, int position) {
        holder.setText(R.id.tv_name, item.getName());

        // findView returns a plain view, so this cast relies on the row layout declaring
        // iv_header_img as a SimpleDraweeView.
        SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.iv_header_img);
        ImageLoader.getInstance(context).display(item.getImgRes(), img);

    }

}
