/*
 * After a chance is saved, sends an IM message to each copied user and to the approver, starts a
 * location update, shows a success toast and closes the form. Each recipient's IM account comes
 * from the local user table. Failures only show a toast, and the form stays open.
 */
package com.minoto.marketing.ui.crm.chance;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class SubmitCallback extends BaseHttpCallback {
    final ChanceActivity activity;

    SubmitCallback(ChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onSuccess(SDResponseInfo info) {
        // Records whether the approver is already among the copied users, so they are not messaged
        // twice.
        boolean approverIncluded = false;
        String content = ImConfigHelper.buildMessage("salechance");
        // Empty copyIds means no copied users, and the copy step is skipped.
        if(!this.activity.copyIds.equals("")) {
            // The first and last characters are dropped before splitting on commas. For a value
            // like "[7,9]", that leaves "7,9" and then the ids 7 and 9.
            String ids = this.activity.copyIds.substring(1, this.activity.copyIds.length() - 1);
            String[] idArray = ids.split(",");
            int count = idArray.length;

            StringBuffer accounts = new StringBuffer();
            for(int index = 0; index < count; ++index) {
                String copyId = idArray[index];
                // Compared as strings, so the ids must match exactly, without spaces.
                if(copyId.equals(String.valueOf(this.activity.approverId))) {
                    approverIncluded = true;
                }

                // Every copied id must exist locally, since its account is read without a null
                // check.
                SDUserEntity user = this.activity.userDao.findUser(copyId);
                accounts.append(user.getHxAccount());
                accounts.append(",");
            }

            // The trailing comma is removed, so "a,b," becomes "a,b", and all copied users get one
            // message call.
            ImManager.getInstance().sendMessage(accounts.toString().substring(0, accounts.toString().length() - 1), content);
        }

        // the approver is notified separately unless already among the copied users
        if(this.activity.approverId > 0L && !approverIncluded) {
            SDUserEntity approver = this.activity.userDao.findUser(String.valueOf(this.activity.approverId));
            ImManager.getInstance().sendMessage(approver.getHxAccount(), content);
        }

        // Runs only on success, before the form closes.
        LocationHelper.startLocation(this.activity.getApplication());
        ToastUtil.showShort("提交成功！");
        this.activity.finish();
    }
}
