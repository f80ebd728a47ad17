/*
 * Binds each app entry to a list row: the name text, an image the shared image loader displays
 * from the item's image resource, and a provide marker that depends only on the row position.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDApp;

import java.util.List;

class AppListAdapter extends LayoutListAdapter<SDApp> {
	
	private final SDAppListActivity activity;	
	
	AppListAdapter(SDAppListActivity activity, Context context, List data, int layoutResId) {
		super(context, data, layoutResId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDApp item, int position) {
		holder.setText(R.id.tv_name, item.getName());


        SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.iv_header_img);
        ImageLoader.getInstance(context).display(item.getImgRes(), img);
		
		// the provide marker is shown for items 2 to 5
		if (position >=2 && position <=5){
			holder.setVisibility(R.id.tv_provide, View.VISIBLE);
		} else {
			holder.setVisibility(R.id.tv_provide, View.GONE);
		}
	}

}
