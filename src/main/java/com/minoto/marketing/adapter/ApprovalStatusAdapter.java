/*
 * Base for list adapters whose rows show an approval status, with subclasses still supplying the
 * per-row convert step. bindApprovalStatus finds the status view in a row and passes the status
 * code and type name to the shared ApprovalStatusHelper instance for display.
 */
package com.minoto.marketing.adapter;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.List;

public abstract class ApprovalStatusAdapter<T> extends LayoutListAdapter<T> {
    public ApprovalStatusAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindApprovalStatus(CommonViewHolder holder, int approvalStatus, String typeName,
                                      String me, boolean showType) {
        ChangeStatusView statusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // Rows without an apply_stauts view fall back to tv_type, so either id can serve as the
        // status slot.
        if (statusView == null) {
            statusView = (ChangeStatusView) holder.findView(R.id.tv_type);
        }
        ApprovalStatusHelper.getInstance().bind(context, statusView,
                approvalStatus, typeName);
    }
}
