/*
 * Handles the server reply to a like or unlike request on ShareDetailActivity. On success it flips
 * the activity's userLike flag and adjusts likesCount. It then updates the counter text, the
 * icon's selected state and the detail's likes list, and plays the praise animation.
 */
package com.minoto.marketing.ui.workcircle;

import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo.PraiseInfo;
import com.minoto.marketing.util.AnimationFactory;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.List;

class PraiseCallback extends BaseHttpCallback{
	final ShareDetailActivity activity;
	final ImageView likeView;

	PraiseCallback(ShareDetailActivity activity, ImageView likeView) {
		this.activity = activity;
		this.likeView = likeView;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// On failure no local state is changed, so the count and icon keep their earlier values.
		ToastUtil.showShort(ResourceUtil.getString(activity, R.string.praise_tips));
	}

	@Override
	public void onSuccess(SDResponseInfo arg0) {
		// This entry stands for the current user. It is added when liking, and when unliking the
		// list removes the first element equal to it.
		PraiseInfo info = new PraiseInfo(activity.userId, activity.currentUser.getRealName());
		List<PraiseInfo> likes = activity.detailInfo.getLikes();
		// With no likes list in the detail nothing is updated, not even the counter or the
		// animation.
		if (likes != null) {
			// Any userLike value other than 1 is treated as "not liked yet", so the request is
			// taken as a like.
			if (activity.userLike != 1) {
				activity.likesCount++;
				activity.praiseText.setText(String.valueOf(activity.likesCount));
				activity.userLike = 1;
				likeView.setSelected(true);
				likes.add(info);
			} else {
				activity.likesCount--;
				// The count is clamped so an unlike can't show a negative number, for example 0 -
				// 1 becomes 0.
				if (activity.likesCount < 0) {
					activity.likesCount = 0;
				}
				activity.praiseText.setText(String.valueOf(activity.likesCount));
				activity.userLike = 0;
				likeView.setSelected(false);
				likes.remove(info);
			}

			activity.onLoadComplete2();
			likeView.startAnimation(AnimationFactory.createPraiseAnimation());
		}
	}
}
