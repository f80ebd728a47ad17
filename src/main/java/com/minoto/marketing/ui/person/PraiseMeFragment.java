/*
 * Shows the likes the user has received as a paged list. requestData posts the user's uid to the
 * like/wholike endpoint, and PraiseMeListCallback fills praiseAdapter, using helpers on the
 * hosting PraiseActivity.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.PraiseMeAndMePraiseEntity;
import com.minoto.marketing.bean.receiver.PraiseMeAndMePraiseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

/**
 * 我的主页-点赞-赞我的
 */
public class PraiseMeFragment extends BaseLoadMoreFragment {

	PraiseActivity activity;
	LayoutListAdapter<PraiseMeAndMePraiseEntity> praiseAdapter;

	@Override
	protected void initContentView(View view) {
		// The fragment must be hosted by PraiseActivity or this cast fails; the callback later
		// reads this field to build the adapter and append data.
		activity = (PraiseActivity) getActivity();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_praise_xlist_view;
	}

	@Override
	protected void requestData() {
		// userId and httpHelper come from BaseLoadMoreFragment; the URL is built from the path
		// segments like and wholike.
		String url=UrlBuilder.create().append("like").append("wholike").toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("uid", String.valueOf(userId));
		httpHelper.post(url,params,false,new PraiseMeListCallback(this, PraiseMeAndMePraiseInfo.class));
	}

	@Override
	public int getListViewId() {
		return R.id.lv;
	}

}
