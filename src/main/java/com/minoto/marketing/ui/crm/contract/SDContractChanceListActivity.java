/*
 * Paged list of sales chances. fetchData creates the adapter on the first call, rebuilds the
 * request parameters on every call and posts them to chance/list1, with ChanceListLoader handling
 * the reply as SDChanceListInfo. A positive "cusCompanyId" extra adds a company filter and
 * switches listType from 1 to 0.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.receiver.SDChanceListInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDContractChanceListActivity extends BaseLoadMoreDataActivity {

    LayoutListAdapter<SDChanceEntity> adapter;
    private List<SDChanceEntity> chances = new ArrayList<SDChanceEntity>();
    private List<NameValuePair> params = new ArrayList<NameValuePair>();
    private int listType = 1;
    /**
     * Read from the extra with 0 as default, so a missing extra behaves like no company filter.
     */
    private long cusCompanyId = -1;
    SDChanceEntity selectedChance;

    @Override
    public int getListViewId() {
        return R.id.lv;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.sd_contract_chance_list_layout;
    }

    @Override
    protected void initAdapter() {
        cusCompanyId = getIntent().getLongExtra("cusCompanyId", 0);
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.customer_chance));

    }

    @Override
    protected void fetchData() {
        boolean adapterCreated = false;
        if (adapter == null) {
            adapter = new ChanceListAdapter(this, this, chances, R.layout.comm_selected_lv_item);
            adapterCreated = true;
        }
        String UrlString = UrlBuilder.create().append("chance").append("list1").toString();

        // params is a field reused across fetches; clearing it stops page numbers and filters from
        // piling up across requests.
        params.clear();
        if (cusCompanyId > 0) {
            // listType is only ever set here, and cusCompanyId does not change after initAdapter,
            // so the value holds for every page.
            listType = 0;
            params.add(new BasicNameValuePair("cusCompanyId", String.valueOf(cusCompanyId)));
        }
        // userId is sent on every request, along with the page number and list type.
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
        params.add(new BasicNameValuePair("listType", String.valueOf(listType)));
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);

        chatHelper.post(UrlString, requestParams, false, new ChanceListLoader(this, SDChanceListInfo.class));

        // The adapter is set on the first fetch only and the click listener on each fetch, right
        // after the request is sent and before its result arrives.
        if (adapterCreated) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new ChanceItemClickListener(this));

    }
}
