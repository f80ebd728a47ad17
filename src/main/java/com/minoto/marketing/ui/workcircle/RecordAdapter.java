/*
 * Renders review-record rows. It writes fixed captions, the formatted time, the content and the
 * user name. A top spacer shows only on the first row and the bottom divider hides only on the
 * last row. It then hands the record's attachments and id to bindCachedFiles.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class RecordAdapter extends LayoutListAdapter<Record> {


    final BusinessBaseActivity activity;
    /**
     * Used only to find the last row, so it must have the same size as the adapter's items.
     */
    final List list;

    RecordAdapter(BusinessBaseActivity activity, Context baseLayoutActivity, List<Record> list2, int r_fkea_record, List list) {
        super(baseLayoutActivity, list2, r_fkea_record);
        this.activity =activity;
        this.list = list;
    }

    @Override
    public void convert(CommonViewHolder holder, Record t, int posiiton) {
        holder.setText(R.id.tv_time_left, "审阅时间");
        holder.setText(R.id.tv_content_left, "审阅意见");
        holder.setText(R.id.tv_name_left, "审阅人");
        holder.setText(R.id.tv_time, DateUtil.toDateString(t.getCreateTime()));
        TextView content = (TextView) holder.findView(R.id.tv_content);
        content.setText(t.getContent());
        holder.setText(R.id.tv_name, t.getUserName());

        // With three records, the spacer shows for position 0 only.
        if(posiiton == 0) {
            holder.setVisibility(R.id.space_line, View.VISIBLE);
        }
        else {
            holder.setVisibility(R.id.space_line, View.GONE);
        }
        // With three records, size minus 1 is 2, so only position 2 hides the bottom line; an
        // empty list gives -1, which no position matches.
        if (posiiton == list.size() - 1) {
            holder.setVisibility(R.id.send_range_bottom_line, View.GONE);
        } else {
            holder.setVisibility(R.id.send_range_bottom_line, View.VISIBLE);
        }

        // Passes the record's annex list together with its id, so attachment handling is tied to
        // this specific record.
        bindCachedFiles(holder, t.getAnnex(), t.getId());
    }

}
