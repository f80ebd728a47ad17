/*
 * Lists team notices the user received, each with a read/unread badge, and opens the notice detail
 * on tap. convert shows extra top spacing on the first row only and sets the badge from the
 * notice's readed string. Tapping reads the current read flag into the intent, marks the notice
 * read in memory and redraws the list. The detail screen is then started for a result. The order
 * of those steps sets what the detail screen and the list each see.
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

public class MyReceiveNoticeAdapter extends LayoutListAdapter<SDTeamNoticeEntity>
        implements AdapterView.OnItemClickListener {

    private Activity mActivity;

    public MyReceiveNoticeAdapter(Activity activity) {
        super(activity, new ArrayList<SDTeamNoticeEntity>(), R.layout.activity_sale_apply);
        mActivity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDTeamNoticeEntity sdTeamNoticeEntity, int position) {
        // Spacing is set in both branches because views are recycled, so a row that was first and
        // is reused lower down loses its spacing.
        if (position == 0) {
            holder.setVisibility(R.id.top_space, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.top_space, View.GONE);
        }
        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        changeStatusView.setLeftName("通知");
        // Only "0", after trimming, counts as unread (badge style 0). Any other value counts as
        // read (style 2). For example " 0 " is unread and "1" is read.
        if (sdTeamNoticeEntity.getreaded().trim().equals("0")) {
            changeStatusView.setRightName(context.getString(R.string.unread));
            changeStatusView.setStatus(0);
        } else {
            changeStatusView.setRightName(context.getString(R.string.read));
            changeStatusView.setStatus(2);
        }

        holder.setText(R.id.title, sdTeamNoticeEntity.getTitle());
        holder.setText(R.id.time, DateUtil.toDateString(sdTeamNoticeEntity.getcreateTime()));
        holder.setText(R.id.user_name, sdTeamNoticeEntity.getUserEntity().getRealName());

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent();
        // The int id is cast so the "bid" extra is stored as a long.
        intent.putExtra("bid", ((long) ((SDTeamNoticeEntity) adapterView.getItemAtPosition(position)).getId()));
        // The read flag is captured before it is changed below, so the detail screen gets the
        // value from before the tap, e.g. "0" for a first open.
        intent.putExtra("readed", ((SDTeamNoticeEntity) adapterView.getItemAtPosition(position)).getreaded());
        intent.setClass(mActivity, SDTeamNoticeDetailActivity.class);

        //更新点击自己的项
        ((SDTeamNoticeEntity) adapterView.getItemAtPosition(position)).setreaded("1");
        // Redrawing right away flips the tapped row's badge to read before the detail screen
        // opens.
        this.notifyDataSetChanged();
        // Request code 0 lets the hosting activity recognise the return from the notice detail.
        mActivity.startActivityForResult(intent, 0);
    }
}
