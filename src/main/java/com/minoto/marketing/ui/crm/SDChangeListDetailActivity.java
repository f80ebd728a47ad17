package com.minoto.marketing.ui.crm;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.receiver.SDChanceDealTimeInfo;
import com.minoto.marketing.bean.receiver.SDChanceListInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDChangeListDetailActivity extends BaseLoadMoreDataActivity {

    private SDChanceDealTimeInfo info;
    LayoutListAdapter<SDChanceEntity> listAdapter;
    private int listType;
    private List<SDChanceEntity> items = new ArrayList<SDChanceEntity>();

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_change_list_detail;
    }

    @Override
    protected void initAdapter() {
        // The caller must pass an SDChanceDealTimeInfo under "info". Without it, setTopTitle and
        // fetchData fail. listType falls back to 0 when it is absent.
        Intent intent = getIntent();
        if (intent != null) {
            info = (SDChanceDealTimeInfo) intent.getSerializableExtra("info");
            listType = intent.getIntExtra("listType", 0);
        }
        setTopTitle(info.getName());
        addLeftIconAction(R.drawable.folder_back);
        // The adapter is created once and wraps the items list, so it reflects changes made to
        // items.
        if (listAdapter == null) {
            listAdapter = new ChangeListAdapter(this, this, items, R.layout.sd_crm_change_default_item);
        }
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void fetchData() {
        String url = UrlBuilder.create().append("chance").append("list1").toString();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        // pageNumber comes from the base class page index, so a load-more request asks for the
        // current page.
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
        params.add(new BasicNameValuePair("listType", String.valueOf(listType)));
        // The month comes from the info passed in, so initAdapter must run before fetchData.
        params.add(new BasicNameValuePair("month", String.valueOf(info.getMonth())));
        RequestParams requestParam = new RequestParams();
        requestParam.addBodyParameter(params);
        chatHelper.request(url, requestParam, true, new ChanceListCallback(this, SDChanceListInfo.class));
    }

    @Override
    public int getListViewId() {
        return R.id.lv;
    }


}
