package com.minoto.marketing.adapter;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.VisitEntity;
import com.minoto.marketing.ui.crm.visit.SDVisitCustomerActivity;

import java.util.List;

/**
 * Rows of planned customer visits: customer, visitor, visit time, reminder and content.
 */
public class VisitAdapter extends LayoutListAdapter<VisitEntity> {

    /**
     * The caller chooses the layout, which must contain every id set in convert.
     */
    public VisitAdapter(Context context, List<VisitEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, VisitEntity item, int position) {
        holder.setText(R.id.tv_customer, item.getCusCompanyName());
        holder.setText(R.id.tv_visit_name, item.getUserName());
        // The visit time column shows the record's createTime.
        holder.setText(R.id.tv_contact_time, item.getCreateTime());
        // isRemind 1 has a reminder time; 2 is "不提醒".
        if (item.getIsRemind() == 1) {
            holder.setText(R.id.tv_alarm_time, "提前" + SDVisitCustomerActivity.formatRemainTime(item));
        } else {
            // Every isRemind value other than 1, not only 2, shows "不提醒".
            holder.setText(R.id.tv_alarm_time, "不提醒");
        }
        holder.setText(R.id.tv_content, item.getRemark());
    }
}
