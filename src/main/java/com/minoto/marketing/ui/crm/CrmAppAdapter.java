package com.minoto.marketing.ui.crm;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDApp;

import java.util.List;

/**
 * CRM列表图标+字
 */

class CrmAppAdapter extends LayoutListAdapter<SDApp> {

    final SDCrmListActivity activity;

    CrmAppAdapter(SDCrmListActivity sdCrmListActivity, Context context, List<SDApp> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.activity = sdCrmListActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDApp entity, int position) {
        holder.setText(R.id.tv_name, entity.getName());
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.findView(R.id.iv_header_img);
        ImageLoader.getInstance(context).displayImage(entity.getImgRes(), simpleDraweeView);
    }
}
