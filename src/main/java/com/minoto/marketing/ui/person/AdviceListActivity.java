/*
 * Lists the current user's suggestions on top of the paging base class. initAdapter sets the title
 * bar, adds a button handled by AdviceMenuClickListener, and binds AdviceAdapter over adviceList.
 * fetchData posts the user id to the advise/list endpoint, and AdviceListCallback parses the reply
 * as AdviceInfo.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.AdviceEntity;
import com.minoto.marketing.bean.receiver.AdviceInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 建议列表页面
 */
public class AdviceListActivity extends BaseLoadMoreDataActivity {

    LayoutListAdapter<AdviceEntity> adapter;
    private List<AdviceEntity> adviceList = new ArrayList<AdviceEntity>();

    @Override
    public int getListViewId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chance_list_activity_layout;
    }

    @Override
    protected void initAdapter() {
        setTopTitle("我的建议");
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new AdviceMenuClickListener(this));

        // The adapter is built once and reused, so a repeated initAdapter keeps the same backing
        // adviceList and the rows already loaded.
        if (adapter == null) {
            adapter = new AdviceAdapter(this, this, adviceList, R.layout.activity_sale_apply);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdviceItemClickListener(this));
    }

    @Override
    protected void fetchData() {
        String url = UrlBuilder.create().append("advise").append("list").toString();

        List<NameValuePair> mparam = new ArrayList<NameValuePair>();
        // Only the user id is sent, with no page index, so each request asks for the same list.
        mparam.add(new BasicNameValuePair("userId", userId));

        RequestParams rp = new RequestParams();
        rp.addBodyParameter(mparam);

        chatHelper.sendRequest(url, rp, true, new AdviceListCallback(this, AdviceInfo.class));

    }
}
