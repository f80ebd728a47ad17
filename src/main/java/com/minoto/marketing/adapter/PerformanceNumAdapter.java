/*
 * Lists performance records and opens the performance detail for a result on tap. A row shows the
 * record's content, creation time and a user name. A read/unread badge is shown only when the
 * record has an approval user. The tap handler passes the record id and its status so the detail
 * screen knows whether the record was already read.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Performance;
import com.minoto.marketing.ui.crm.sale.SDPerformanceDetailActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;
import java.util.List;

public class PerformanceNumAdapter extends LayoutListAdapter<Performance> implements AdapterView.OnItemClickListener {

    private Activity mActivity;

    public PerformanceNumAdapter(Activity activity) {
        super(activity, new ArrayList<Performance>(), R.layout.activity_sale_apply);
        mActivity = activity;
    }

    /**
     * This constructor lets the caller supply the starting list and a row layout in place of the
     * defaults.
     */
    public PerformanceNumAdapter(Activity activity, List<Performance> dataList, int layout) {
        super(activity, dataList, layout);
        mActivity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, Performance sdPerformanceEntity, int position) {
        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // An approval user id of zero or below hides the badge, e.g. 0 hides it and 5 shows it.
        if (sdPerformanceEntity.getApprovalUserId() <= 0) {
            changeStatusView.setVisibility(View.GONE);
        } else
            changeStatusView.setVisibility(View.VISIBLE);

            // This line is outside the else and runs for every row, whether or not the badge was
            // hidden.
            changeStatusView.setLeftName("业绩");
        // Only status 1 counts as read (style 2). Any other status, e.g. 0 or 3, shows unread
        // (style 0).
        if (sdPerformanceEntity.getStatus() == 1) {
            changeStatusView.setRightName("已阅");
            changeStatusView.setStatus(2);
        } else {
            changeStatusView.setRightName("未阅");
            changeStatusView.setStatus(0);
        }
        holder.setText(R.id.time, DateUtil.toDateString(sdPerformanceEntity.getCreateTime()));
        holder.setText(R.id.title, sdPerformanceEntity.getContent());
        // A plain user name is preferred, with the user entity's real name as the fallback. If
        // both are null, the name field is not set by this method.
        if(sdPerformanceEntity.getUserName() != null){
            holder.setText(R.id.user_name, sdPerformanceEntity.getUserName());

        }else if(sdPerformanceEntity.getUserEntity() != null){
            holder.setText(R.id.user_name, sdPerformanceEntity.getUserEntity().getRealName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Performance entity = (Performance) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(mActivity, SDPerformanceDetailActivity.class);
        // Request code 1 lets the host recognise the return from the performance detail.
        mActivity.startActivityForResult(intent.putExtra("pfeId", entity.getPfeId())
                .putExtra("status", entity.getStatus()), 1);
    }
}
