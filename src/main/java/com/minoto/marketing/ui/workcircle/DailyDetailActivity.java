/*
 * Shows a single daily log on top of BaseDetailAcitivity. initAdapter sets the title and registers
 * a ReplySuccessReceiver for "action_daily_success" over the record list and the approver name
 * view. It then looks up the header text views, reads daily_position and calls bindHeaderViews,
 * which requests report/show/{daily_id} with DailyDetailCallback handling the reply. refreshData
 * repeats that request, and onDestroy unregisters the receiver.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDDailyDetailInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.util.ResourceUtil;

import java.util.List;

/**
 * 日志详情
 * @descrapt   日志详情页面的展示
 */
public class DailyDetailActivity extends BaseDetailAcitivity {

    private long id;
    TextView todayView, tomorrowView, knowView;
    TextView todayTipsView, tomorrowTipsView, knowTipsView, titleTipsView;
    TextView titleView20;

    int position;

    private int dailyPosition;

    List<SDUserEntity> userList3;

    private ReplySuccessReceiver replyReceiver3;

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_detail_xlistview;
    }

    @Override
    public int getHeaderUserId() {
        return position;
    }

    @Override
    public List<SDUserEntity> getSendRangeUsers() {
        return userList3;
    }

    @Override
    public int getDetailType() {
        return 2;
    }

    @Override
    public int getPostReplyType() {
        return 16;
    }

    @Override
    public void refreshData() {
        bindHeaderViews();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiverSafely(replyReceiver3);
    }

    @Override
    protected void fillReplyIntent(Intent intent) {
    }

    @Override
    protected void onStatusChanged(int approvalStatus) {

    }

    /**
     * 请求日志详情
     */
    private void bindHeaderViews() {
        id = getIntent().getLongExtra("daily_id", 0);
        // The id is a path segment, not a body parameter; a missing daily_id extra requests id 0.
        final String dailyUrl = UrlBuilder.create().append("report").append("show").append(String.valueOf(id)).toString();
        // No request parameters are sent.
        chatHelper.sendRequest(dailyUrl, null, false, new DailyDetailCallback(this, SDDailyDetailInfo.class));
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        setTopTitle(ResourceUtil.getString(this, R.string.daily_title));
        addLeftIconAction(R.drawable.folder_back);

        listView.stopRefresh();

        // recordList and approvalUserNameText come from the base class and are handed to the
        // receiver.
        replyReceiver3 = new ReplySuccessReceiver(recordList, approvalUserNameText);
        IntentFilter replyFilter = new IntentFilter("action_daily_success");
        registerReceiver(replyReceiver3, replyFilter);


        todayView = (TextView) headerView.findViewById(R.id.tv_today);
        tomorrowView = (TextView) headerView.findViewById(R.id.tv_tomorrow);
        knowView = (TextView) headerView.findViewById(R.id.tv_know);
        titleView20 = (TextView) headerView.findViewById(R.id.tv_title);

        // tips
        titleTipsView = (TextView) headerView.findViewById(R.id.tv_title_tips);
        todayTipsView = (TextView) headerView.findViewById(R.id.tv_today_tips);
        tomorrowTipsView = (TextView) headerView.findViewById(R.id.tv_tomorrow_tips);
        knowTipsView = (TextView) headerView.findViewById(R.id.tv_know_tips);


        // daily_position is the index DailyActivity put in the intent; it defaults to 0.
        dailyPosition = getIntent().getIntExtra("daily_position", 0);

        // Runs only after every header view has been looked up.
        bindHeaderViews();
    }

}
