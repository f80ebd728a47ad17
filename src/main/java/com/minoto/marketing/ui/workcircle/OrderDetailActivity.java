/*
 * Shows one order's detail. The order id from the launching intent selects the order/show
 * endpoint, and OrderDetailCallback handles the reply. initAdapter sets the title, issues the
 * request, finds the header's title and time views, and registers an "action_order_success"
 * receiver that onDestroy unregisters. refreshData repeats the same request. Overrides hand the
 * base class its type codes, the header user id and the send-range users.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDOrderDetailInfo;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.util.ResourceUtil;

import java.util.List;

/**
 * <pre>
 *    desc   : 订单详情
 * </pre>
 */
public class OrderDetailActivity extends BaseDetailAcitivity {
    TextView headerTitleView;
    TextView startTimeView;
    TextView overTimeView;
    /**
     * Read from the order_id extra; it is 0 when the extra is absent.
     */
    private long orderId;
    SDOrderEntity order;
    private StringBuilder textBuilder = new StringBuilder();
    private ReplySuccessReceiver replyReceiver;
    /**
     * This field and sendRangeUsers are returned to the base class but not assigned in this class,
     * so they read 0 and null until something sets them.
     */
    int headerUserId;
    SDUserEntity userEntity;
    List<SDUserEntity> sendRangeUsers;

    /**
     * Reads the order id, then posts the order/show request with no body parameters. For example,
     * id 42 gives a URL built from order, show and 42 by UrlBuilder.
     */
    private void bindHeaderViews() {
        Intent intent = getIntent();
        orderId = intent.getLongExtra("order_id", 0);
        String url = UrlBuilder.create().append("order").append("show").append(String.valueOf(orderId)).toString();
        chatHelper.post(url, null, false, new OrderDetailCallback(this, SDOrderDetailInfo.class));
    }

    @Override
    public int getDetailType() {
        return 3;
    }

    @Override
    public int getPostReplyType() {
        return 14;
    }

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_detail_xlistview;
    }

    @Override
    public void refreshData() {
        bindHeaderViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    } // end onClick

    @Override
    protected void onStatusChanged(int status) {
    }

    @Override
    protected void fillReplyIntent(Intent intent) {
    }

    @Override
    public List<SDUserEntity> getSendRangeUsers() {
        return sendRangeUsers;
    }

    @Override
    public int getHeaderUserId() {
        return headerUserId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiverSafely(replyReceiver);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        setTopTitle(ResourceUtil.getString(this, R.string.order_title));

        addLeftIconAction(R.drawable.folder_back);

        // Issues the detail request before the header views are looked up; the reply is applied by
        // the callback.
        bindHeaderViews();
        listView.stopRefresh();

        headerTitleView = (TextView) headerView.findViewById(R.id.tv_title);
        startTimeView = (TextView) headerView.findViewById(R.id.tv_start_time);
        overTimeView = (TextView) headerView.findViewById(R.id.tv_over_time);

        // Uses the same action as OrderActivity's receiver, and pairs with the unregister call in
        // onDestroy.
        replyReceiver = new ReplySuccessReceiver(recordList, orderApprovalContentText, approvalUserNameText);
        IntentFilter filter = new IntentFilter("action_order_success");
        registerReceiver(replyReceiver, filter);

    }

}
