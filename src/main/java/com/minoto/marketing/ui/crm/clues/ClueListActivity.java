/*
 * Lists the user's sales clues page by page. initAdapter reads the stored user id and sets up the
 * title bar, including a menu button for filters, adding and search. fetchData posts listType,
 * userId and the page index to clue/list, and ClueListCallback fills the shared adapter. The menu
 * and search handlers read the adapter, listType and requestParams fields. Any child screen that
 * returns RESULT_OK triggers a new fetch.
 */
package com.minoto.marketing.ui.crm.clues;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ClueBeanListReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClueListActivity extends BaseLoadMoreDataActivity {
    ClueListAdapter adapter;
    RequestParams requestParams;
    /**
     * Filter sent as listType. It starts at 1, and MenuItemListener sets it to 1, 2, 5 or 6 before
     * refreshing.
     */
    int listType = 1;

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            this.fetchData();
        }
    }

    @Override
    protected void initAdapter() {
        // userId falls back to an empty string when no user_id is stored.
        userId = (String) PreferenceUtil.get(this, "user_id", "");
        this.setTopTitle("销售线索");
        this.addLeftIconAction(R.drawable.folder_back);
        this.addRightIconButton(R.drawable.add, new MenuClickListener(this));
    }

    @Override
    protected void fetchData() {
        // Created and attached once and reused, so a repeat fetch keeps the same adapter instance
        // and the list keeps its place when a page is added.
        if (adapter == null) {
            adapter = new ClueListAdapter(this);
            this.listView.setAdapter(adapter);
        }

        String url = UrlBuilder.create().append("clue").append("list").toString();
        List<NameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("listType", String.valueOf(this.listType)));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(this.getPageIndex())));
        // A fresh RequestParams is stored in the field on every fetch, so search reuses the latest
        // listType, user and page.
        requestParams = new RequestParams();
        requestParams.addBodyParameter(params);
        chatHelper.sendRequest(url, requestParams, false, new ClueListCallback(this, ClueBeanListReceiver.class));
        // The callback fills the adapter when the response arrives.
        this.listView.setOnItemClickListener(new ClueListItemClickListener(this));
    }
}
