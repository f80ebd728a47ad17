/*
 * Lists travel requests and opens the travel approval detail on tap. getView fills a recycled or
 * new row through the inherited bindTravelItem using one fixed layout. The tap handler sends the
 * task id, the approval user id and the approval status.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SDTravelAdapter extends ContextListAdapter<SDTravelEntity>
        implements AdapterView.OnItemClickListener {

    public SDTravelAdapter(Activity context) {
        super(context, new ArrayList<SDTravelEntity>());
    }

    public SDTravelAdapter(Activity context, List<SDTravelEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SDTravelEntity travel = items.get(position);
        CommonViewHolder holder = null;

        // A recycled view is passed in, so the holder can reuse it and avoid inflating a new row.
        holder = CommonViewHolder.obtain(context, convertView,
                null, R.layout.activity_sale_apply, position);
        bindTravelItem(holder, travel);
        return holder.getView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent(context, ApprovalTravelDetailActivity.class);
        SDTravelEntity travel = (SDTravelEntity) adapterView.getItemAtPosition(position);
        // The task id is sent under both "travel_id" and "bid".
        intent.putExtra("travel_id", travel.getTaskId());
        intent.putExtra("bid", travel.getTaskId());
        // The entity holds the approval user id as a string, so it is parsed into a long extra,
        // e.g. "42" becomes 42L.
        intent.putExtra("approvalUserId", Long.parseLong(travel.getApprovalUserId()));
        intent.putExtra("approvalStatus", travel.getApprovalStatus());
        context.startActivity(intent);
    }
}
