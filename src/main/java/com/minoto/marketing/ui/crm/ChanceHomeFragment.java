package com.minoto.marketing.ui.crm;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.receiver.SDChanceListInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售机会首页——默认列表: the opportunities of the list type chosen in the title menu of
 * SDChangeActivity, page by page.
 */
public class ChanceHomeFragment extends BaseLoadMoreFragment {
    LayoutListAdapter<SDChanceEntity> adapter;
    List<SDChanceEntity> chances = new ArrayList<SDChanceEntity>();
    SDChangeActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_change_home;
    }

    @Override
    public int getListViewId() {
        return R.id.lv;
    }

    @Override
    protected void initContentView(View view) {
        activity = (SDChangeActivity) getActivity();
        adapter = new ChangeListAdapter(activity, activity, chances, R.layout.sd_crm_change_default_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChanceItemClickListener(this));
    }

    @Override
    protected void requestData() {
        String url = UrlBuilder.create().append("chance").append("list1").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
        params.addBodyParameter("listType", String.valueOf(activity.listType));
        httpHelper.request(url, params, false, new ChanceHomeListCallback(this, SDChanceListInfo.class));
    }

    /**
     * Loads the list again from the first page, after the list type changed.
     */
    void reload() {
        onLoadMore();
    }
}
