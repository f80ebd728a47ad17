package com.minoto.marketing.ui.crm;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDClueEntity;

import java.util.List;

/**
 * Rows of the lead list: lead name, customer name, creation time and status. The status is
 * 1 untreated, 2 contacted, 3 closed.
 */
class ClueAdapter extends LayoutListAdapter<SDClueEntity> {
    final SDCrmClueActivity activity;

    ClueAdapter(SDCrmClueActivity activity, Context context, List<SDClueEntity> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDClueEntity item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_cus_name, item.getCusName());
        holder.setText(R.id.tv_time, item.getCreatetime());
        String status;
        switch (item.getStatus()) {
            case 2:
                status = activity.getString(R.string.crm_clue_status_already_contact);
                break;
            case 3:
                status = activity.getString(R.string.crm_clue_status_close);
                break;
            // Status 1, and any value other than 2 or 3, is shown as untreated.
            default:
                status = activity.getString(R.string.crm_clue_status_untreated);
                break;
        }
        holder.setText(R.id.tv_status, status);
    }
}
