/*
 * Shows purchase requests as a paged list. fetchData posts company, user and page number to
 * procurement/list, and PurchaseListCallback writes the result into purchases through replaceData
 * or appendData. A row tap opens PurchasePlanDetailActivity with that row's task id, and the
 * top-right menu, which PurchaseMenuListener builds into menuPopup, either opens
 * PurchasePlanCreateActivity or starts a title search over the same endpoint and parameters.
 */
package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.PurchasePlanAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.PurchaseInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PurchasePlanActivity extends BaseCrmListActivity<Purchase> implements OnMenuItemClickListener {
    /**
     * One list object for the screen's life: replaceData clears it in place, so each adapter made
     * by refreshAdapter shows the current rows.
     */
    private List<Purchase> purchases = new ArrayList<>();
    private SearchUtils searchUtils = new SearchUtils();

    MenuPopupWindow menuPopup;

    final void refreshAdapter() {
        adapter = new PurchasePlanAdapter(this, purchases);
        listView.setAdapter(adapter);
    }

    private RequestParams buildRequestParams() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("companyId", companyId);
        params.addBodyParameter("userId", userId);
        // The page index is read at call time, so each fetch and each search start use the current
        // page.
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        return params;
    }

    @Override
    public int getListViewId() {
        return R.id.purchase_order_listview;
    }

    @Override
    public void onItemClick3(View view, int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, PurchasePlanCreateActivity.class);
                break;
            case 1:
                // The search reuses the list endpoint and current params, matches on the title
                // field and uses applyUserId as its user parameter; it opens its own view, so
                // intent stays null.
                searchUtils.setUrl(UrlBuilder.create().append("procurement").append("list").toString())
                        .setAdapter(PurchasePlanAdapter.class)
                        .setCondition(new String[]{"title"})
                        .setListType(new PurchaseListType(this).getType())
                        .setUserParams("applyUserId")
                        .setParams(buildRequestParams())
                        .startSearchView(this);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick2(AdapterView<?> adapterView, View view, int i, long l) {
        // List positions count header views first, so with one header a tap at position 1 reads
        // purchases index 0.
        int index = i - listView.getHeaderViewsCount();
        Purchase purchase = purchases.get(index);

        Intent intent = new Intent(this, PurchasePlanDetailActivity.class);
        intent.putExtra("extr_task_id", purchase.getTaskId());
        startActivity(intent);
    }

    protected void replaceData(PurchaseInfo info) {
        purchases.clear();
        appendData(info);
    }

    protected void appendData(PurchaseInfo info) {
        // Each row gets the user entity matching its applyUserId; rows whose user is not found
        // keep none set.
        if (info != null && info.getData() != null) {
            for (int i = 0; i < info.getData().size(); i++) {
                SDUserEntity user = userDao.findUserByType(String.valueOf(info.getData().get(i).getApplyUserId()), SDUserDao.SearchType.ALL);
                if (user != null) {
                    info.getData().get(i).setUserEntity(user);
                }
            }
        }
        if (info != null && info.getData() != null)
            purchases.addAll(info.getData());
        // Null info or null data adds nothing, but an existing adapter is still notified.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_purchase_order_list;
    }

    @Override
    protected void initAdapter() {
        setTopTitle(getString(R.string.crm_purchase_plan_title));
        addLeftIconAction(R.drawable.folder_back);

        // 添加右上角菜单
        addRightIconButton(R.drawable.add, new PurchaseMenuListener(this));
    }

    @Override
    protected void fetchData() {
        String url = UrlBuilder.create().append("procurement")
                .append("list")
                .toString();

        chatHelper2.request(url, buildRequestParams(), false, new PurchaseListCallback(this, PurchaseInfo.class));
    }
}
