/*
 * After a purchase request is saved, toasts success, sends an IM message to the copied users and
 * the approver, starts location and closes PurchasePlanCreateActivity; a failure shows the error
 * message as a long toast. copyIds, approverId and userDao are read from that activity when the
 * response arrives.
 */
package com.minoto.marketing.ui.crm.purchase;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.manager.ImManager;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 采购申请提交回调
 */
class PurchaseSubmitCallback extends BaseHttpCallback {
    final PurchasePlanCreateActivity activity;

    PurchaseSubmitCallback(PurchasePlanCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showLong(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo data) {
        ToastUtil.showShort(activity.getString(R.string.sumbit_data_success));
        String imContent = ImConfigHelper.buildMessage("procurement");
        // 审批人已在抄送人中时不再单独通知
        boolean isSend = false;

        // With no copied users the loop is skipped and the approver is messaged on their own.
        if (!activity.copyIds.equals("")) {
            // Trims one character from each end before splitting, e.g. "[7,9]" gives ids 7 and 9.
            String ids = activity.copyIds.substring(1, activity.copyIds.length() - 1);

            String[] split = ids.split(",");
            StringBuffer buffer = new StringBuffer();
            for (String str : split) {
                if (str.equals(String.valueOf(activity.approverId))) {
                    isSend = true;
                }

                // Each copied id is resolved through userDao to the account string passed to
                // ImManager.
                SDUserEntity user = activity.userDao.findUser(str);
                buffer.append(user.getHxAccount());
                buffer.append(",");
            }

            String s = buffer.toString();
            // Drops the trailing comma so the accounts go out as one comma-separated recipient
            // string.
            ImManager.getInstance().sendMessage(s.substring(0, s.length() - 1), imContent);
        }

        if (!isSend) {
            SDUserEntity user = activity.userDao.findUser(String.valueOf(activity.approverId));
            ImManager.getInstance().sendMessage(user.getHxAccount(), imContent);
        }

        LocationHelper.startLocation(activity.getApplication());

        activity.finish();
    }
}
