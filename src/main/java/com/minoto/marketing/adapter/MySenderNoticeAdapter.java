/*
 * Lists team notices the user sent and opens the notice detail on tap. Rows reuse the
 * approval-list layout, but this adapter hides the status badge, the user name and its separator,
 * leaving only the title and time. Extra top spacing is shown on the first row only. The tap
 * handler sends the notice id and read flag, then marks the notice read in memory.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;
import com.minoto.marketing.ui.msg.SDTeamNoticeDetailActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class MySenderNoticeAdapter extends LayoutListAdapter<SDTeamNoticeEntity>
        implements AdapterView.OnItemClickListener {

    private Activity mActivity;

    public MySenderNoticeAdapter(Activity activity) {
        super(activity, new ArrayList<SDTeamNoticeEntity>(), R.layout.activity_sale_apply);
        mActivity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDTeamNoticeEntity sdTeamNoticeEntity, int position) {
        // Both branches set visibility because row views are recycled.
        if (position == 0) {
            holder.setVisibility(R.id.top_space, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.top_space, View.GONE);
        }

        holder.setText(R.id.title, sdTeamNoticeEntity.getTitle());
        holder.setText(R.id.time, DateUtil.toDateString(sdTeamNoticeEntity.getcreateTime()));

        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // INVISIBLE rather than GONE keeps the badge's space, so titles line up as in the other
        // lists that use this layout.
        changeStatusView.setVisibility(View.INVISIBLE);
        // The name is filled in and then hidden on the next line, so the view keeps the sender's
        // name but does not show it.
        holder.setText(R.id.user_name, sdTeamNoticeEntity.getUserEntity().getRealName());

        holder.setVisibility(R.id.user_name, View.GONE);
        holder.setVisibility(R.id.tv_maohao, View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent();
        intent.putExtra("bid", ((long) ((SDTeamNoticeEntity) adapterView.getItemAtPosition(position)).getId()));
        // The flag is read before it is changed below, so the detail screen gets the value from
        // before the tap.
        intent.putExtra("readed", ((SDTeamNoticeEntity) adapterView.getItemAtPosition(position)).getreaded());
        intent.setClass(mActivity, SDTeamNoticeDetailActivity.class);

        //更新点击自己的项
        ((SDTeamNoticeEntity) adapterView.getItemAtPosition(position)).setreaded("1");
        mActivity.startActivityForResult(intent, 0);
    }
}
