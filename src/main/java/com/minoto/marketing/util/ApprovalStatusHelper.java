package com.minoto.marketing.util;

import android.content.Context;

import com.minoto.marketing.view.ChangeStatusView;

/**
 * 审批状态标签：左边显示业务类型，右边显示审批状态，颜色随状态
 */
public class ApprovalStatusHelper {
    private static ApprovalStatusHelper instance;

    private ApprovalStatusHelper() {
    }

    public static synchronized ApprovalStatusHelper getInstance() {
        if (instance == null) {
            instance = new ApprovalStatusHelper();
        }
        return instance;
    }

    /** 审批状态文字：0 待审批，1 审批中，2 已同意，3 不同意 */
    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "待审批";
            case 1:
                return "审批中";
            case 2:
                return "已同意";
            case 3:
                return "不同意";
            default:
                return "";
        }
    }

    public void showStatus(Context context, ChangeStatusView statusView, int status, String typeName) {
        statusView.setLeftName(typeName);
        statusView.setRightName(getStatusText(status));
        statusView.setStatus(status);
    }

    public void bind(Context context, ChangeStatusView statusView, int status, String typeName) {
        showStatus(context, statusView, status, typeName);
    }

    public void setApprovalStatus(Context context, ChangeStatusView statusView, int status, String typeName) {
        showStatus(context, statusView, status, typeName);
    }
}
