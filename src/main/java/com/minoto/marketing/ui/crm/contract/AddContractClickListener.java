package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

/**
 * 合同列表右上角的添加按钮：打开新建合同界面
 */
class AddContractClickListener implements View.OnClickListener {
    final SDContractListActivity activity;

    AddContractClickListener(SDContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDContractAddActivity.class);
        // Started without a request code, so the list is not told when the new contract is saved.
        activity.startActivity(intent);
    }
}
