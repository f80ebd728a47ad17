/*
 * Shows the orders for the stored company and user id in a paged list, and opens an order's detail
 * when a row is tapped. fetchData posts the parameters from buildRequestParams to the order list
 * endpoint, and OrderFetchCallback handles the reply. fillOrders replaces the shared orders list
 * and fillOrdersPrefetch appends to it; both add user names from the local database to each order.
 * initAdapter builds the adapter over that same list and registers the "action_order_success"
 * receiver, which onDestroy unregisters. The menu's first item opens SendOrderActivity and its
 * second starts a search against the same endpoint.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDOrderAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDOrderInfo;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrderActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener, OnMenuItemClickListener {

    /**
     * List adapter
     */
    SDOrderAdapter adapter;
    /**
     * Shared backing list: the adapter is built on this same instance, so fillOrders and
     * fillOrdersPrefetch change what the list shows, and onItemClick indexes into it.
     */
    List<SDOrderEntity> orders = new ArrayList<SDOrderEntity>();
    /**
     * Created and registered in registerSuccessReceiver, and released in onDestroy.
     */
    private ReplySuccessReceiver replySuccessReceiver;
    MenuPopupWindow pullListener;
    /**
     * One instance reused across searches; each search reconfigures it before starting the search
     * view.
     */
    SearchUtils searchUtils = new SearchUtils();

    /**
     * Builds a fresh parameter set on every call, so pageNumber is the value of getPageIndex at
     * that moment. A missing preference falls back to the default passed to PreferenceUtil.get.
     * For example, on page 2 the body carries companyid, uid and pageNumber=2.
     */
    private com.lidroid.xutils.http.RequestParams buildRequestParams() {
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter(new BasicNameValuePair("companyid", String.valueOf(PreferenceUtil.get(OrderActivity.this, "company_id", ""))));
        params.addBodyParameter(new BasicNameValuePair("uid", String.valueOf(PreferenceUtil.get(OrderActivity.this, "user_id", ""))));
        params.addBodyParameter(new BasicNameValuePair("pageNumber", "" + getPageIndex()));

        return params;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlistview;
    }

    @Override
    protected void initAdapter() {
        titleView.setText(ResourceUtil.getString(this, R.string.order_title));

        addLeftIconAction(R.drawable.folder_back);

        addRightIconButton(R.drawable.add, new OrderMenuClickListener(this));

        listView.setOnItemClickListener(this);
        adapter = new SDOrderAdapter(this, orders, false);
        listView.setAdapter(adapter);
        // Must come after the adapter is created, because the receiver is constructed with it.
        registerSuccessReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initAdapter.
        unregisterReceiverSafely(replySuccessReceiver);
    }

    /**
     * 菜单项点击
     *
     * @param v
     * @param pos
     */
    @Override
    public void onItemClick3(View v, int pos) {
        // Stays null for the search item and for any position other than 0, so nothing is started
        // for those.
        Intent intent = null;
        switch (pos) {
            case 0:
                intent = new Intent(this, SendOrderActivity.class);
                break;
            // Searches the order list endpoint on the title condition. It reuses
            // buildRequestParams, so the current page index and ids are included.
            case 1:
                //搜索
                searchUtils.setUrl(UrlBuilder.create().append("order").append("list").toString())
                        .setAdapter(SDOrderAdapter.class)
                        .setCondition(new String[]{"title"})
                        .setListType(new OrderEntityListType(this).getType())
                        .setUserParams("uid").setParams(buildRequestParams()).startSearchView(this);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void fetchData() {
        // Same endpoint as the search in onItemClick3; keep the two paths in step if the route
        // changes.
        String url = UrlBuilder.create().append("order").append("list").toString().trim();
        // The parsed SDOrderInfo reply is handed to OrderFetchCallback rather than handled here.
        chatHelper.post(url, buildRequestParams(), false, new OrderFetchCallback(this, SDOrderInfo.class));
    }

    private void registerSuccessReceiver() {
        replySuccessReceiver = new ReplySuccessReceiver(adapter, 3);
        IntentFilter filter = new IntentFilter("action_order_success");
        registerReceiver(replySuccessReceiver, filter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views take the first list positions, so they are subtracted. With one header, a
        // tap on position 1 maps to orders index 0.
        int realPosition = position - listView.getHeaderViewsCount();
        SDOrderEntity order = orders.get(realPosition);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", order.getId());
        // bid carries the same order id as order_id.
        intent.putExtra("bid", order.getId());
        // This is the index in orders, not the raw list position.
        intent.putExtra("daily_position", realPosition);
        intent.putExtra("order_state", order.getState());
        intent.putExtra("order_status", order.getStatus());
        // The act id is passed only when it is a numeric string; otherwise the extra is left out.
        try {
            intent.putExtra("act_id", Integer.parseInt(order.getActid()));
        } catch (NumberFormatException e) {
            // Not numeric (e.g. no executor): open the detail without act_id.
        }
        intent.putExtra("order_overtime", order.getOvertime());
        startActivity(intent);
    }

    /**
     * Clears orders, then rebuilds it from the reply, adding creator and executor names to each
     * order. uid must be a numeric string, because Integer.valueOf throws otherwise and the
     * DbException catch does not cover that. An order whose lookup throws DbException is left out
     * of the list.
     */
    void fillOrders(SDOrderInfo dailyInfo) {
        orders.clear();
        for (SDOrderEntity order : dailyInfo.getData()) {
            try {
                // Looks up the creator by numeric id; when found, the user entity is also attached
                // to the order.
                SDUserEntity user1 = dbUtils.findById(SDUserEntity.class, Integer.valueOf(order.getUid()));

                String username = "";
                String actName = "";

                if (user1 != null) {
                    username = user1.getRealName();
                    order.setUserEntity(user1);
                }

                // The executor lookup passes actid as given, without the integer conversion used
                // for uid.
                SDUserEntity user2 = dbUtils.findById(SDUserEntity.class, order.getActid());
                if (user2 != null) {
                    actName = user2.getRealName();
                }

                // A name stays an empty string, not null, when its lookup finds no row.
                order.setUsername(username);
                order.setActName(actName);

                attachOrderComments(order);
                orders.add(order);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same per-order work as fillOrders, but it appends without clearing, so earlier pages stay.
     * For example, 10 loaded rows plus a reply of 10 gives 20 rows.
     */
    void fillOrdersPrefetch(SDOrderInfo dailyInfo) {
        for (SDOrderEntity order : dailyInfo.getData()) {
            try {
                SDUserEntity user1 = dbUtils.findById(SDUserEntity.class, Integer.valueOf(order.getUid()));
                SDUserEntity user2 = dbUtils.findById(SDUserEntity.class, order.getActid());

                String username = "";
                String actName = "";

                if (user1 != null) {
                    username = user1.getRealName();
                    order.setUserEntity(user1);
                }

                if (user2 != null) {
                    actName = user2.getRealName();
                }

                order.setUsername(username);
                order.setActName(actName);

                attachOrderComments(order);
                orders.add(order);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

}
