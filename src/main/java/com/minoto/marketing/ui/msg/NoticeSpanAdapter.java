package com.minoto.marketing.ui.msg;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;

import java.util.List;

/**
 * Lists each recipient of a notice with either a confirmed or a read status.
 */
class NoticeSpanAdapter extends LayoutListAdapter<SDNoticeSpanEntity> {
    final SDTeamNoticeDetailActivity activity;

    NoticeSpanAdapter(SDTeamNoticeDetailActivity sdTeamNoticeDetailActivity, Context context, List<SDNoticeSpanEntity> data,
                      int itemLayout) {
        super(context, data, itemLayout);
        activity = sdTeamNoticeDetailActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDNoticeSpanEntity item, int position) {
        holder.setText(R.id.tvName, item.getuname());
        // 需要确认的公告显示确认状态，否则显示阅读状态
        if (activity.notice.getcomfirm() != null && activity.notice.getcomfirm().equals("1")) {
            // getconfirmed and getreaded are compared without null checks, so a missing value
            // throws here.
            if (item.getconfirmed().equals("1")) {
                holder.setText(R.id.tvStatus, activity.getString(R.string.hascomfirm));
            } else {
                holder.setText(R.id.tvStatus, activity.getString(R.string.uncomfirm));
            }
        } else {
            if (item.getreaded().equals("1")) {
                holder.setText(R.id.tvStatus, activity.getString(R.string.hasread));
            } else {
                holder.setText(R.id.tvStatus, activity.getString(R.string.unread));
            }
        }
        bindUserIcon(holder, item.getUserEntity());
    }
}
