/*
 * Fragment showing a praise list: it posts the current user to the "like/likewho" endpoint, and
 * PraiseListCallback builds the adapter from the first response and passes later pages to
 * PraiseActivity.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.PraiseMeAndMePraiseEntity;
import com.minoto.marketing.bean.receiver.PraiseMeAndMePraiseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

public class PraiseListFragment extends BaseLoadMoreFragment {
    LayoutListAdapter<PraiseMeAndMePraiseEntity> adapter;
    PraiseActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_praise_xlist_view;
    }

    @Override
    protected void initContentView(View view) {
        // The cast throws ClassCastException unless the host is a PraiseActivity; the callback
        // reaches the activity's adapter helpers through this field, so it must be set before a
        // response arrives.
        activity = (PraiseActivity) getActivity();
    }

    @Override
    protected void requestData() {
        String url = UrlBuilder.create().append("like").append("likewho").toString();
        RequestParams params = new RequestParams();
        // userId comes from the base fragment and is sent as the "uid" body parameter.
        params.addBodyParameter("uid", String.valueOf(userId));
        httpHelper.sendRequest(url,params,false,new PraiseListCallback(this,PraiseMeAndMePraiseInfo.class));
    }

    @Override
    public int getListViewId() {
        return R.id.lv;
    }
}
