package com.minoto.marketing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 审批相关：审批结果广播的接收，审批状态描述
 */
public class ApprovalUtil {

    /** 审批成功回调 */
    public interface OnApproveListener {
        void onApproveSuccess();
    }

    /**
     * 注册接收审批结果的广播（action 为审批类型，type 0 为成功）
     */
    public static BroadcastReceiver registerApproveReceiver(Context context, String approvalType,
                                                            final OnApproveListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("type", -1) == 0) {
                    listener.onApproveSuccess();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(approvalType));
        return receiver;
    }

    /**
     * 审批状态描述，如“待张三审批”、“张三已同意”
     */
    public static String getApproveStatusDesprition(Context context, int status, StringBuilder builder,
                                                    int approvalUserId, String approvalUserName) {
        builder.setLength(0);
        String name = approvalUserName == null ? "" : approvalUserName;
        switch (status) {
            case 0:
            case 1:
                builder.append("待").append(name).append("审批");
                break;
            default:
                builder.append(name).append(ApprovalStatusHelper.getStatusText(status));
                break;
        }
        return builder.toString();
    }
}
