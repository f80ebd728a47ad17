package com.minoto.marketing.ui.msg.email;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.MailMessageEntity;

import java.util.ArrayList;

/**
 * 收件箱列表：发件人、主题、时间
 */
class MailListAdapter extends LayoutListAdapter<MailMessageEntity> {

    MailListAdapter(Context context) {
        // The adapter starts empty. MailActivity fills it after each receive.
        super(context, new ArrayList<MailMessageEntity>(), R.layout.sd_mail_list_item);
    }

    @Override
    public void convert(CommonViewHolder holder, MailMessageEntity item, int position) {
        holder.setText(R.id.tv_from, item.getFromAddress());
        holder.setText(R.id.tv_subject, item.getSubject());
        holder.setText(R.id.tv_time, item.getSendTime());
    }
}
