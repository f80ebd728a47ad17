/*
 * Acts on the option picked in the back-plan operate dialog. Position 0 deletes the current plan,
 * and position 1 switches the screen to editing.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;
import android.widget.Button;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.OptionDialogListener;

class ContractBackPlanDialogListener implements OptionDialogListener {


    final SDContractBackPlanAddActivity activity;
    final Button button;

    ContractBackPlanDialogListener(SDContractBackPlanAddActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onOptionClick(View v, View item, int position, long id) {
        switch (position) {
            case 0:
                //删除
                activity.deleteBackPlan(activity.getIntent().getLongExtra("id", 0));
                break;
            case 1:
                //编辑
                button.setText(activity.getString(R.string.save));
                activity.type = 1;
                activity.setFieldsEnabled(activity.type);
                break;
            default:
                break;
        }
    }

    @Override
    public void clickCancelListener(View v) {

    }
}
