/*
 * Fills a review-comment row. It writes fixed caption texts into the three left-hand label views,
 * then the comment's formatted time, content and user name.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDailyComment;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class DailyCommentAdapter extends LayoutListAdapter<SDDailyComment> {

    /**
     * Stored on the adapter, though convert does not read it.
     */
    final BaseDetailAcitivity activity;
    DailyCommentAdapter(final BaseDetailAcitivity activity, Context baseLayoutActivity, List<SDDailyComment> dailycomments, int r_fkea_record) {
        super(baseLayoutActivity, dailycomments, r_fkea_record);
        this.activity =activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDDailyComment t, int posiiton) {

        // Captions are rewritten on every bind, so a recycled row always shows this adapter's
        // labels rather than those of another adapter.
        holder.setText(R.id.tv_name_left, "批阅人");
        holder.setText(R.id.tv_content_left, "批阅意见");
        holder.setText(R.id.tv_time_left, "批阅时间");
        // Comment time goes through DateUtil.toDateString before display.
        holder.setText(R.id.tv_time, DateUtil.toDateString(t.getCommenttime()));
        holder.setText(R.id.tv_content, t.getContent());
        holder.setText(R.id.tv_name, t.getUserName());
    }

}
