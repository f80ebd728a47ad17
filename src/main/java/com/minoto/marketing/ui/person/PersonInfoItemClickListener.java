/*
 * Routes a tap on the person detail list to the detail of the tapped item, choosing the target by
 * the activity's currentTab. Tabs 0 and 4 hand the index to the sent-work and @-me adapters'
 * openDetail. Tabs 1, 2 and 3 start the share, daily and order detail activities with ids in the
 * extras. Tab 5 does nothing.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

import java.io.Serializable;

class PersonInfoItemClickListener implements AdapterView.OnItemClickListener {
    final SDPersonInfoDetailActivity activity;

    PersonInfoItemClickListener(SDPersonInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position within the data, without the list's header views
        final int divider = position - activity.listView.getHeaderViewsCount();
        // A tap on a header gives a negative index and is ignored, e.g. position 0 with one header
        // gives -1; position 3 with one header gives row 2.
        if (divider > -1) {
            if (activity.currentTab == 0) {
                activity.sendWorkAdapter.openDetail(divider);
            } else if (activity.currentTab == 1) {//分享
                Intent intent = new Intent(activity, ShareDetailActivity.class);
                // The share id is sent under both the bid and share_id keys.
                long share_id = ((SDShareEntity) activity.shareList.get(divider)).getShareId();
                intent.putExtra("bid", share_id);
                intent.putExtra("share_id", share_id);
                activity.startActivity(intent);
            } else if (activity.currentTab == 2) {// 日志
                Intent intent = new Intent(activity, DailyDetailActivity.class);
                long daily_id = ((SDDailyEntity) activity.dailyList.get(divider)).getId();
                intent.putExtra("bid", daily_id);
                intent.putExtra("daily_id", daily_id);
                intent.putExtra("daily_position", divider);
                // Besides the id and the index, the whole daily entity is passed as Serializable,
                // so the detail screen gets its data without another lookup.
                intent.putExtra("daily_data", (Serializable) activity.dailyList.get(divider));//日志的数据
                activity.startActivity(intent);
            } else if (activity.currentTab == 3) {// 订单
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // The order id is likewise sent under both the bid and order_id keys.
                intent.putExtra("bid".trim(), ((SDOrderEntity) activity.orderList.get(divider)).getId());
                intent.putExtra("order_id".trim(), ((SDOrderEntity) activity.orderList.get(divider)).getId());
                activity.startActivity(intent);
            }else if (activity.currentTab == 4) {

                activity.atMeAdapter.openDetail(divider);
            } else if (activity.currentTab == 5) {

            }
        }
    }
}
