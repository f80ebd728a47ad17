/*
 * Lists marketing surveys page by page and keeps a row's status in step after an approval.
 * initAdapter sets the header, builds a menu with add and search entries and attaches a
 * CrmMarketResearchAdapter that also handles item clicks. fetchData posts the user id and page
 * number to marketSurvey/list, and MarketResearchListCallback handles the reply. When request 110
 * returns RESULT_OK and the current user is that row's approver, onActivityResult marks the row
 * with status 1 and refreshes it.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmMarketResearchAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.receiver.SDMarketResearch;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 营销调查列表
 */

public class SDCrmMarketResearchListActivity extends BaseLoadMoreDataActivity {

    /**
     * Tracks the row last opened through getPosition, which onActivityResult uses to find the row
     * to update.
     */
    CrmMarketResearchAdapter adapter;
    private String listUrl;
    /**
     * Rebuilt on every fetchData call, so no parameters carry over between pages.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_sale_apply_list;
    }

    @Override
    public int getListViewId() {
        return R.id.apply_listview;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // userId must parse as a long here; the row at the adapter's stored position is
            // compared with the current user before its status changes.
            if (requestCode == 110 && adapter.getItem(adapter.getPosition()).getApproveUserId() == Long.parseLong(userId)) {
                //如果审批成功，修改数据源，刷新界面
                adapter.getItem(adapter.getPosition()).setStatus(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter6() {
        adapter = new CrmMarketResearchAdapter(this);
        listView.setAdapter(adapter);
        // The adapter itself is the click listener, which is how it records the position used in
        // onActivityResult.
        listView.setOnItemClickListener(adapter);
    }

    MenuPopupWindow popupMenu;

    @Override
    protected void initAdapter() {
        setTopTitle(getString(R.string.market_research));
        List<MyMenuItem> menuList = new ArrayList<MyMenuItem>();
        menuList.add(new MyMenuItem("添加", R.drawable.topmenu_market_research));
        menuList.add(new MyMenuItem("查找", R.drawable.topmenu_search));

        // Kept in a field, not passed to the button's listener as in the application list.
        popupMenu = new MenuPopupWindow(this, menuList);
        popupMenu.setOnItemClickListener(new MarketResearchMenuListener(this));
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new MarketResearchMenuClickListener(this));
        initAdapter6();
    }

    @Override
    protected void fetchData() {
        listUrl = UrlBuilder.create().append("marketSurvey").append("list").toString();
        params = new RequestParams();
        // Parameters are added as name-value pairs rather than plain name and value strings.
        params.addBodyParameter(new BasicNameValuePair("userId", userId));
        params.addBodyParameter(new BasicNameValuePair("pageNumber",String.valueOf(getPageIndex())));
        chatHelper.post(listUrl, params, false, new MarketResearchListCallback(this, SDMarketResearch.class));
    }
}
