/*
 * Validates the visit plan form before submitting. Title, customer and time must be non-empty and
 * an approver must be chosen, checked in that order. The first missing item gets a toast, and
 * submit() is called only when all pass.
 */
package com.minoto.marketing.ui.crm.visit;

import android.view.View;

import com.minoto.marketing.view.dialog.ToastUtil;

class SubmitClickListener implements View.OnClickListener {

    private final VisitPlanAddActivity activity;

    SubmitClickListener(VisitPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.titleEditView.getContent().equals("")) {
            ToastUtil.showShort("请输入计划标题");
            return;
        } else if (activity.customerView.getContent().equals("")) {
            ToastUtil.showShort("请输入被访客户");
            return;
        } else if (activity.timeView.getContent().equals("")) {
            ToastUtil.showShort("请选择拜访时间");
            return;

        } else if (activity.approverId == -1) {
            ToastUtil.showShort("请选择审阅人");
            return;
        }
        activity.submit();
    }
}
