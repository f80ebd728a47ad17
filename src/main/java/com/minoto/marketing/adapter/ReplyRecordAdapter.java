/*
 * Shows replies as labelled records (replier, content, time) in a fixed layout. Divider lines
 * depend on the row's position, and attachments are bound for each reply.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDReplyEntity;

import java.util.List;

public class ReplyRecordAdapter extends LayoutListAdapter<SDReplyEntity> {

    private boolean hideFirstSpaceLine;

    public ReplyRecordAdapter(Context context, List<SDReplyEntity> list) {
        super(context, list, R.layout.sd_workcircle_record_item);
    }

    public ReplyRecordAdapter(Context context, List<SDReplyEntity> list, boolean hideFirstSpaceLine) {
        super(context, list, R.layout.sd_workcircle_record_item);
        // When true, the spacing line above the first row is hidden as well, so no row shows it.
        this.hideFirstSpaceLine = hideFirstSpaceLine;
    }

    @Override
    public void convert(CommonViewHolder vh, SDReplyEntity item, int position) {
        vh.setText(R.id.tv_name_left, "回复人");
        vh.setText(R.id.tv_content_left, "回复内容");
        vh.setText(R.id.tv_time_left, "回复时间");
        vh.setText(R.id.tv_name, item.getRealName());
        bindReplyText((TextView) vh.findView(R.id.tv_content),
                item.getContent(), item.getAt(), 0);
        vh.setText(R.id.tv_time, item.getReplyTime());

        // The bottom divider is dropped only on the last row; with three replies, rows 0 and 1
        // show it and row 2 hides it.
        if (position == items.size() - 1) {
            vh.setVisibility(R.id.send_range_bottom_line, View.GONE);
        } else {
            vh.setVisibility(R.id.send_range_bottom_line, View.VISIBLE);
        }

        // The space line can appear only on row 0, and there only when hideFirstSpaceLine is
        // false.
        if (position != 0) {
            vh.setVisibility(R.id.space_line, View.GONE);
        } else {
            if (hideFirstSpaceLine) {
                vh.setVisibility(R.id.space_line, View.GONE);
            } else {
                vh.setVisibility(R.id.space_line, View.VISIBLE);
            }
        }

        bindCachedFiles(vh, item.getAnnex(), item.getRid());
    }
}
