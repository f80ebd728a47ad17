/*
 * Handles the server's reply after a storehouse report is saved. Failure shows a generic failure
 * toast. On a 200 status it builds one IM notice and passes the copied users found locally to a
 * single sendMessage call as a comma-joined account list. It notifies the approver separately
 * unless the approver's id was among the copied ids, then starts location updates, shows a success
 * toast and closes the add screen.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import org.apache.http.HttpStatus;

class ReportAddSaveCallback extends BaseHttpCallback {

    final ReportAddSaveClickListener saveListener;

    ReportAddSaveCallback(ReportAddSaveClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(saveListener.activity.getString(R.string.fail));

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDLogUtil.debug("status=" + responseInfo.getStatus() + ",result=" + responseInfo.getResult());
        // Only a 200 status counts as saved; any other status leaves the screen open with no
        // toast.
        if (responseInfo.getStatus() == HttpStatus.SC_OK) {
            String notice = ImConfigHelper.buildMessage("store");

            // the approver is notified separately unless already among the copied users
            boolean find = false;
            if (!saveListener.activity.copyIds.equals("")) {
                // copyIds carries one wrapping character at each end, such as "[3,7]"; stripping
                // them and splitting gives "3" and "7". Ids are compared as exact text, so " 7"
                // would not match an approver id of 7.
                String[] ids = saveListener.activity.copyIds.substring(1, saveListener.activity.copyIds.length() - 1).split(",");
                StringBuffer sb = new StringBuffer();
                for (String id : ids) {
                    if (id.equals(String.valueOf(saveListener.activity.approverId))) {
                        find = true;
                    }

                    // A copied id with no local user is skipped.
                    SDUserEntity user = saveListener.activity.userDao.findUser(id);
                    if (user != null) {
                        sb.append(user.getHxAccount());
                        sb.append(",");
                    }
                }
                // Removes the trailing comma, so "a,b," becomes "a,b"; nothing is sent when no
                // copied user was found.
                if (sb.length() > 0) {
                    ImManager.getInstance().sendMessage(sb.toString().substring(0, sb.toString().length() - 1), notice);
                }
            }

            if (!find) {
                SDUserEntity entity = saveListener.activity.userDao.findUser(String.valueOf(saveListener.activity.approverId));
                if (entity != null) {
                    ImManager.getInstance().sendMessage(entity.getHxAccount(), notice);
                }
            }

            LocationHelper.startLocation(saveListener.activity.getApplication());
            ToastUtil.showShort(saveListener.activity.getString(R.string.contract_found_success));
            saveListener.activity.finish();
        }

    }

}
