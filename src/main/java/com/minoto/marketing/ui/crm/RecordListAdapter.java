package com.minoto.marketing.ui.crm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

/**
 * Review records of a detail screen; the first row shows the top spacer, the last hides its bottom line.
 */
class RecordListAdapter extends LayoutListAdapter<Record> {

    final BaseDetailActivity activity;

    RecordListAdapter(BaseDetailActivity activity, Context context, List<Record> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, Record t, int position) {
        // Labels are set on every bind, together with the values, so the shared row layout reads
        // as a review record.
        holder.setText(R.id.tv_time_left, "审阅时间");
        holder.setText(R.id.tv_content_left, "审阅意见");
        holder.setText(R.id.tv_name_left, "审阅人");
        holder.setText(R.id.tv_time, DateUtil.toDateString(t.getCreateTime()));
        TextView content = (TextView) holder.findView(R.id.tv_content);
        content.setText(t.getContent());
        holder.setText(R.id.tv_name, t.getUserName());
        // Rows are recycled, so both visibilities are set on every bind and not only for the first
        // and last rows.
        holder.setVisibility(R.id.space_line, position == 0 ? View.VISIBLE : View.GONE);
        // getCount() is the whole list, so only the final record drops its bottom line.
        holder.setVisibility(R.id.send_range_bottom_line, position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
