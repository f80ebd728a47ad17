package com.minoto.marketing.ui.msg;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.WorkRemindEntity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.List;

/**
 * Builds work reminder rows, showing an unread badge on positions 1 to 3.
 */
class WorkRemindAdapter extends LayoutListAdapter<WorkRemindEntity> {
    final SDWorkReminderActivity activity;

    WorkRemindAdapter(SDWorkReminderActivity sdWorkReminderActivity,
                      Context context, List<WorkRemindEntity> data, int itemLayout) {
        super(context, data, itemLayout);
        activity = sdWorkReminderActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, WorkRemindEntity item,
                        int position) {
        // The badge is hidden first because views are reused; otherwise a recycled row could keep
        // an old count.
        holder.setVisibility(R.id.tv_unread, View.GONE);
        SDLogUtil.log("position===" + position);
        // 按条目位置显示对应的未读数
        switch (position) {
            case 1:
                if (activity.atReplyCount != 0) {
                    holder.setVisibility(R.id.tv_unread, View.VISIBLE);
                    holder.setText(R.id.tv_unread, String.valueOf(activity.atReplyCount));
                }
                break;
            case 2:
                if (activity.atWorkCount != 0) {
                    holder.setVisibility(R.id.tv_unread, View.VISIBLE);
                    holder.setText(R.id.tv_unread, String.valueOf(activity.atWorkCount));
                }

                break;
            case 3:
                if (activity.pendingWorkCount != 0) {
                    holder.setVisibility(R.id.tv_unread, View.VISIBLE);
                    holder.setText(R.id.tv_unread, String.valueOf(activity.pendingWorkCount));
                }

                break;
        }
        holder.setText(R.id.tvItemName, item.getTitle());
        holder.setText(R.id.tvItemNameHint, item.getHint());
        holder.setImageResource(R.id.itemImg, item.getImg());
    }

}
