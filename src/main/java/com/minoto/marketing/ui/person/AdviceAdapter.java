/*
 * Binds each advice record to a list row. It hides the user-name field and its separator, then
 * shows the title and the formatted creation time. It also fills a two-sided status view whose
 * right label and state follow the record's status, with the read and unread strings looked up
 * through the owning list activity.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.AdviceEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.List;

class AdviceAdapter extends LayoutListAdapter<AdviceEntity> {

    AdviceAdapter(AdviceListActivity adviceactivity, Context context, List<AdviceEntity> list, int i) {
        super(context, list, i);
        activity = adviceactivity;
    }

    @Override
    public void convert(CommonViewHolder commonviewholder, AdviceEntity adviceentity, int i) {
        commonviewholder.setVisibility(R.id.user_name, View.GONE);
        commonviewholder.setVisibility(R.id.tv_maohao, View.GONE);
        ChangeStatusView changestatusview = (ChangeStatusView) commonviewholder.findView(R.id.apply_stauts);
        commonviewholder.setText(R.id.title, adviceentity.getTitle());
        commonviewholder.setText(R.id.time, DateUtil.toDateString(adviceentity.getCreateTime()));
        changestatusview.setLeftName("\u5EFA\u8BAE");
        // Status 0 shows the unread label with view state 0. Any other status, not only 1, shows
        // the read label with state 2.
        if (adviceentity.getStatus() == 0) {
            changestatusview.setRightName(activity.getString(R.string.unread));
            changestatusview.setStatus(0);
        } else {
            changestatusview.setRightName(activity.getString(R.string.read));
            changestatusview.setStatus(2);
        }
    }

    final AdviceListActivity activity;
}
