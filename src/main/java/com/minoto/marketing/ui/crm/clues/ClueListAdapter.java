/*
 * Binds ClueBean rows to the activity_sale_apply layout and opens a clue's details when a row is
 * tapped. convert shows the submitter's real name, the title, the date part of the creation time
 * and a read or unread badge. onItemClick starts ClueDetilsActivity for result with code 1, and
 * that screen's RESULT_OK makes the list fetch again.
 */
package com.minoto.marketing.ui.crm.clues;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.ClueBean;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class ClueListAdapter extends LayoutListAdapter<ClueBean> implements AdapterView.OnItemClickListener {

    private Activity activity;

    public ClueListAdapter(Activity context) {
        super(context, new ArrayList<ClueBean>(), R.layout.activity_sale_apply);
        this.activity = context;
    }

    @Override
    public void convert(CommonViewHolder helper, final ClueBean item, int position) {
        // ClueListCallback sets getUserEntity from the local user store before adding the items.
        helper.setText(R.id.user_name, item.getUserEntity().getRealName());
        final ChangeStatusView stautsView = (ChangeStatusView)helper.findView(R.id.apply_stauts);
        // The status badge shows only when the clue has an approver, meaning approveUserId is
        // above zero.
        if (item.getApproveUserId() <= 0){
            stautsView.setVisibility(View.GONE);
        }else{
            stautsView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.title, item.getName());
        // Keeps the text before the last space, so "day time" shows as "day". A value with no
        // space gives -1 from lastIndexOf, and substring then throws.
        helper.setText(R.id.time,item.getCreateTime().substring(0,item.getCreateTime().lastIndexOf(" ")));
        stautsView.setLeftName(activity.getString(R.string.crm_clue));
        // Status 0 shows unread with badge state 0. Any other status shows read with badge state
        // 2.
        if (item.getStatus() == 0) {
            stautsView.setRightName(activity.getString(R.string.unread));
            stautsView.setStatus(0);
        } else {
            stautsView.setRightName(activity.getString(R.string.read));
            stautsView.setStatus(2);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClueBean clueBean = (ClueBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, ClueDetilsActivity.class);
        intent.putExtra("clueId",clueBean.getClueId());
        intent.putExtra("status",clueBean.getStatus());
        activity.startActivityForResult(intent,1);
    }
}
