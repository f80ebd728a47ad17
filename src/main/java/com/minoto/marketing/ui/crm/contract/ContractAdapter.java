package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDContractEntity;

import java.util.List;

/**
 * 合同列表的行：标题、金额、回款额和状态
 */
class ContractAdapter extends LayoutListAdapter<SDContractEntity> {
    final SDContractListActivity activity;

    ContractAdapter(SDContractListActivity activity, Context context, List<SDContractEntity> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDContractEntity item, int position) {
        holder.setText(R.id.tvName, item.gettitle());
        // Amount and returned sum show as the plain String.valueOf text, with no unit or rounding.
        holder.setText(R.id.tvCompanyName, String.valueOf(item.getmondy()));
        holder.setText(R.id.tvCreater, String.valueOf(item.getbackSum()));
        // 状态值即状态名数组的下标
        int status = item.getstatus();
        // A status outside the array bounds sets no text, instead of throwing on an unknown code.
        if (status >= 0 && status < activity.statusArray.length) {
            holder.setText(R.id.tvProcessingStatus, activity.statusArray[status]);
        }
    }
}
