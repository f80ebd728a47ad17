/*
 * Lists shared posts and opens the share detail for a result on tap. getView fills a recycled or
 * new row through the inherited bindShareItem. The tap handler sends the share id, type and the
 * user's like state, so the detail screen starts in the right state.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SDShareAdapter extends ContextListAdapter<SDShareEntity> 
		implements AdapterView.OnItemClickListener {

	private boolean useAltLayout = false;

	/**
	 * The Activity is kept because startActivityForResult needs an Activity, and the inherited
	 * context is not used for that call.
	 */
	private Activity activity;
	public SDShareAdapter(Activity context) {
		super(context, new ArrayList<SDShareEntity>());
		this.activity = context;
	}

	public SDShareAdapter(Activity context, List<SDShareEntity> items,
						  boolean useAltLayout) {
		super(context, items);
		this.items = items;
		this.useAltLayout = useAltLayout;
		this.activity = context;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SDShareEntity shareEntity = items.get(position);
		CommonViewHolder holder = null; 

		if (useAltLayout) {
			
			holder = CommonViewHolder.obtain(context, convertView,
					null, R.layout.activity_sale_apply, position);
		} else
			holder = CommonViewHolder.obtain(context, convertView,
					null, R.layout.activity_sale_apply, position);
		bindShareItem(holder, shareEntity);
		return holder.getView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent i = new Intent();
		i.setClass(context, ShareDetailActivity.class);
		SDShareEntity entity = (SDShareEntity) parent.getItemAtPosition(position);
		
		// The share id is read as a long and sent under both "share_id" and "bid".
		long shareid = entity.getShareId();
		i.putExtra("share_id", shareid);
		i.putExtra("bid", shareid);
		i.putExtra("share_type", entity.getShareType());
		i.putExtra("user_like", entity.getUserLike());
		// Request code 1300 lets the host recognise the return from the share detail.
		activity.startActivityForResult(i,1300);
	}
}
