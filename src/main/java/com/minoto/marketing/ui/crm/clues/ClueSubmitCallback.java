/*
 * Runs after a clue is saved. It sends the IM notice built for "saleclue" to the copy recipients
 * and to the approver, then starts location, shows a toast and closes the form. A failure only
 * shows its message as a toast.
 */
package com.minoto.marketing.ui.crm.clues;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class ClueSubmitCallback extends BaseHttpCallback {
    final ClueActivity activity;

    ClueSubmitCallback(ClueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        boolean isContained = false;
        String notice = ImConfigHelper.buildMessage("saleclue");
        // An empty copyIds skips the copy notice entirely.
        if (!activity.copyIds.equals("")) {
            // copyIds has the form "[id1,id2,...]"
            String[] userIds = activity.copyIds.substring(1, activity.copyIds.length() - 1).split(",");
            StringBuffer strAccounts = new StringBuffer();
            String[] ids = userIds;
            int length = userIds.length;

            for (int index = 0; index < length; ++index) {
                String userId = ids[index];
                // Notes that the approver is already a copy recipient, so the approver notice
                // below is not sent twice.
                if (userId.equals(String.valueOf(activity.approverId))) {
                    isContained = true;
                }

                SDUserEntity user = activity.userDao.findUser(userId);
                // Each id must be found in the local user store. The accounts are joined as "a,b,"
                // and the trailing comma is cut before sending.
                strAccounts.append(user.getHxAccount());
                strAccounts.append(",");
            }

            ImManager.getInstance().sendMessage(strAccounts.toString().substring(0, strAccounts.toString().length() - 1), notice);
        }

        // The approver gets a separate notice only when one is set and was not already among the
        // copy recipients.
        if (activity.approverId > 0L && !isContained) {
            SDUserEntity user = activity.userDao.findUser(String.valueOf(activity.approverId));
            ImManager.getInstance().sendMessage(user.getHxAccount(), notice);
        }

        LocationHelper.startLocation(activity.getApplication());
        ToastUtil.showShort("提交成功！");
        activity.finish();
    }
}
