/*
 * Lists purchase plans with an approval-status badge and opens the plan detail on tap. A row shows
 * the title, creation time and submitter name. The badge is labelled with the purchase string
 * resource. A tap sends only the task id.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.ui.crm.purchase.PurchasePlanDetailActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;
import java.util.List;

public class PurchasePlanAdapter extends LayoutListAdapter<Purchase>
        implements AdapterView.OnItemClickListener {

    public PurchasePlanAdapter(Activity activity) {
        super(activity, new ArrayList<Purchase>(), R.layout.activity_sale_apply);
    }

    /**
     * This constructor lets the caller supply the starting list and keeps the default row layout.
     */
    public PurchasePlanAdapter(Activity activity, List<Purchase> purchaseList) {
        super(activity, purchaseList, R.layout.activity_sale_apply);
    }

    @Override
    public void convert(CommonViewHolder holder, Purchase purchase, int position) {
        holder.setText(R.id.title, purchase.getTitle());
        holder.setText(R.id.time, DateUtil.toDateString(purchase.getCreateTime()));
        // The name is cleared when there is no user entity, so a recycled row does not keep the
        // previous row's name.
        if(purchase.getUserEntity()!=null){
            holder.setText(R.id.user_name, purchase.getUserEntity().getRealName());
        }else {
            holder.setText(R.id.user_name, "");
        }
        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // The badge label comes from a string resource, so it follows the device language, unlike
        // the fixed labels in some other lists.
        ApprovalStatusHelper.getInstance().setApprovalStatus(context, changeStatusView, purchase.getApprovalStatus(), context.getString(R.string.purchase));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Purchase purchase = (Purchase) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(context, PurchasePlanDetailActivity.class);
        // The detail screen reads the task id under "extr_task_id".
        intent.putExtra("extr_task_id", purchase.getTaskId());
        context.startActivity(intent);
    }
}
