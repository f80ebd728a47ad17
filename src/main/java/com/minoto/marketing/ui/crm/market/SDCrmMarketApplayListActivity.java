/*
 * Lists marketing project applications page by page. initAdapter sets the header and a menu with
 * add and search entries, then attaches a CrmMarketApplyAdapter to the list. fetchData posts the
 * user id and the current page number to marketApproval/list, and ApplyListCallback handles the
 * reply. updateList adds each page to the adapter, and item clicks are passed on to the adapter.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmMarketApplyAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;
import com.minoto.marketing.bean.receiver.SDCrmMarketApplay;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销立项申请
 */

public class SDCrmMarketApplayListActivity extends BaseCrmListActivity<SDCrmMarketApplayEntity> {

    /**
     * Must run after listView exists; initAdapter calls it last.
     */
    private void initAdapter5() {
        adapter = new CrmMarketApplyAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_sale_apply_list;
    }

    @Override
    public int getListViewId() {
        return R.id.apply_listview;
    }

    /**
     * Appends rather than replacing, so repeated pages accumulate; a null or empty page leaves the
     * adapter untouched and triggers no refresh.
     */
    void updateList(List<SDCrmMarketApplayEntity> list) {
        //更新列表
        if (list != null && !list.isEmpty()) {
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initAdapter() {
        setTopTitle(getString(R.string.market_applay));
        addLeftIconAction(R.drawable.folder_back);
        List<MyMenuItem> data = new ArrayList<MyMenuItem>();
        data.add(new MyMenuItem("添加", R.drawable.topmenu_market_business));
        data.add(new MyMenuItem("查找", R.drawable.topmenu_search));

        // The popup is handed to the right button's listener, which shows it; its items are
        // handled by ApplyListMenuItemListener in the order added here: add, then search.
        MenuPopupWindow menu = new MenuPopupWindow(this, data);
        menu.setOnItemClickListener(new ApplyListMenuItemListener(this));
        addRightIconButton(R.drawable.add, new ApplyListMenuButtonClickListener(this, menu));
        initAdapter5();
    }

    @Override
    protected void fetchData() {
        String appUrl = UrlBuilder.create().append("marketApproval").append("list").toString();
        RequestParams params = new RequestParams();
        // The user id is read from preferences on each request, falling back to an empty string
        // when none is stored.
        params.addBodyParameter("userId", (String)PreferenceUtil.get(this, "user_id", ""));
        // getPageIndex supplies the page, so the same method serves the first load and later
        // pages.
        params.addBodyParameter("pageNumber",String.valueOf(getPageIndex()));
        chatHelper.post(appUrl, params, false, new ApplyListCallback(this, SDCrmMarketApplay.class));
    }

    @Override
    public void onItemClick2(AdapterView<?> parent, View view, int position, long id) {
        ((CrmMarketApplyAdapter) adapter).onItemClick(parent, view, position, id);
    }
}
