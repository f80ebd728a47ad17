package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDContractEntity;

/**
 * 点击合同列表项：打开合同详情
 */
class ContractItemClickListener implements AdapterView.OnItemClickListener {
    final SDContractListActivity activity;

    ContractItemClickListener(SDContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SDContractEntity contract = (SDContractEntity) parent.getItemAtPosition(position);
        // A null item, such as one behind a list header row, is ignored.
        if (contract == null) {
            return;
        }
        Intent intent = new Intent(activity, SDContractDetails2Activity.class);
        // Only the contract id travels in the intent.
        intent.putExtra("contractId", contract.getcontractId());
        activity.startActivity(intent);
    }
}
