/*
 * Binds each approver row in SetTaskApproveActivity. It loads the user's icon through a key built
 * from the stored annexWay preference, shows the real name, and shows a delete icon only while the
 * activity is in delete mode.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class UserAvatarAdapter extends LayoutListAdapter<SDUserEntity> {

	final SetTaskApproveActivity activity;
	
	UserAvatarAdapter(SetTaskApproveActivity atv, Context context, List<SDUserEntity> list, int layoutId) {
		super(context, list, layoutId);
		activity = atv;
	}

	@Override
	public void convert(CommonViewHolder holder, SDUserEntity info, int position) {
		SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.sdv_user_icon);
		// annexWay defaults to 0 when the preference is unset, and the cast assumes the value was
		// stored as an Integer.
		int annexWay = (Integer) PreferenceUtil.get(activity, "annexWay", 0);
		String buildKey = RequestHelper.buildKey(annexWay, info.getIcon());
		ImageLoader.getInstance(activity).display(buildKey,
				R.drawable.temp_user_head, draweeView);
		holder.setText(R.id.tv_name, info.getRealName());
		// A visibility of 0 is View.VISIBLE.
		if (activity.inDeleteMode) {
			holder.setVisibility(R.id.iv_delete_icon, 0);
		} else {
			holder.setVisibility(R.id.iv_delete_icon, View.GONE);
		}
		// A new listener is attached on each bind, so it removes the row at the position this view
		// now shows.
		holder.setOnClickListener2(R.id.iv_delete_icon, new UserDeleteClickListener(this, position));
	}

}
