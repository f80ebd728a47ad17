/*
 * Fills a report-comment row. It writes fixed caption texts into the three left-hand label views,
 * then the comment's name, report content and formatted report time.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDOrderComment;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class OrderCommentAdapter extends LayoutListAdapter<SDOrderComment> {


    /**
     * Stored on the adapter but not read in convert.
     */
    final BaseDetailAcitivity activity;

    OrderCommentAdapter(BaseDetailAcitivity activity, Context baseLayoutActivity, List<SDOrderComment> comments, int r_fkea_record) {
        super(baseLayoutActivity, comments, r_fkea_record);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDOrderComment t, int posiiton) {
        // Captions are rewritten on each bind, so recycled rows never keep labels from another
        // adapter.
        holder.setText(R.id.tv_name_left, "汇报人");
        holder.setText(R.id.tv_content_left, "汇报内容");
        holder.setText(R.id.tv_time_left, "汇报时间");
        holder.setText(R.id.tv_name, t.getCommentName());
        holder.setText(R.id.tv_content, t.getReportcontent());
        // Report time is formatted by DateUtil.toDateString.
        holder.setText(R.id.tv_time, DateUtil.toDateString(t.getReporttime()));
    }

}
