/*
 * Handles the reply to saving a new visit plan. On failure it shows an add-failed toast. On
 * success it sends an IM notice built for "visit" to every copied user and to the approver, starts
 * location, shows a success toast and closes the form.
 */
package com.minoto.marketing.ui.crm.visit;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class SubmitCallback extends BaseHttpCallback {
    private final VisitPlanAddActivity activity;

    SubmitCallback(VisitPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(activity.getString(R.string.add_fail));
    }

    @Override
    public void onSuccess(SDResponseInfo sdResp) {

        boolean isApprver = false;
        String notice = ImConfigHelper.buildMessage("visit");
        // copyIds must be a bracketed comma list. For "[12,34]", substring drops the first and
        // last characters and split yields "12" and "34".
        if (!activity.copyIds.equals("")) {
            String[] cIds = activity.copyIds.substring(1, activity.copyIds.length() - 1).split(",");
            StringBuffer sb = new StringBuffer();
            for (String s : cIds) {
                // Records when the approver is among the copied users, so the approver is not
                // messaged a second time below.
                if (s.equals(String.valueOf(activity.approverId))) {
                    isApprver = true;
                }
                // Each copied id is mapped to its IM account through the local user store.
                sb.append(activity.userDao.findUser(s).getHxAccount());
                sb.append(",");
            }
            // Drops the trailing comma, so "a,b," becomes "a,b" and is sent as one comma-separated
            // recipient string.
            String cIds2 = sb.toString().substring(0, sb.toString().length() - 1);
            ImManager.getInstance().sendMessage(cIds2, notice);
        }

        // Runs when there are no copied users or when the approver was not among them.
        if (!isApprver) {
            SDUserEntity approverEntity = activity.userDao.findUser(String.valueOf(activity.approverId));
            ImManager.getInstance().sendMessage(approverEntity.getHxAccount(), notice);
        }

        LocationHelper.startLocation(activity.getApplication());
        ToastUtil.showShort(activity.getString(R.string.add_success));
        LocationHelper.startLocation(activity.getApplication());
        activity.finish();

    }
}
