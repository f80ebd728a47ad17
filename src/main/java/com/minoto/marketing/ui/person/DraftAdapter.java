/*
 * Binds saved drafts to rows of the draft screen, showing each draft's type name and its creation
 * time.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDraftEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class DraftAdapter extends LayoutListAdapter<SDDraftEntity> {
    /**
     * The activity provides the context for the smiley text conversion in convert.
     */
    final SDDraftActivity activity;

    DraftAdapter(SDDraftActivity activity, Context context, List<SDDraftEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDDraftEntity data, int position) {
        TextView tv_type_name=(TextView)holder.findView(R.id.tv_type_name);
        TextView tv_create_time=(TextView)holder.findView(R.id.tv_create_time);
        tv_type_name.setText(data.getTypeName());
        // The creation time is formatted by DateUtil.formatDate, then passed through
        // SmileUtils.getSmiledText, and the text that comes back is shown in the row.
        tv_create_time.setText(SmileUtils.getSmiledText(activity, DateUtil.formatDate(data.getCreateTime())));
    }
}
