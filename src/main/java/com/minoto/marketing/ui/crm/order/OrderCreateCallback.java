/*
 * After an order is created, sends an IM message to the copied users and the approver, shows a
 * success toast, starts location and closes the creating activity; on failure it only toasts the
 * error message. copyIds, approverId and userDao are read from the OrderCreateActivity passed in
 * when the response arrives, so they must already be set by then.
 */
package com.minoto.marketing.ui.crm.order;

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
 * 创建订单处理HTTP回调方法
 */
class OrderCreateCallback extends BaseHttpCallback {

    final OrderCreateActivity activity;

    OrderCreateCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo data) {
        String imContent = ImConfigHelper.buildMessage("saleproduct");

        // 审批人已在抄送人中时不再单独通知
        boolean isSend = false;

        // An empty copyIds skips the copy list, so isSend stays false and the approver is messaged
        // alone.
        if (!activity.copyIds.equals("")) {
            // Drops the first and last characters of copyIds before splitting on commas, e.g.
            // "[12,34]" becomes "12,34".
            String ids = activity.copyIds.substring(1, activity.copyIds.length() - 1);

            String[] split = ids.split(",");
            StringBuffer buffer = new StringBuffer();
            for (String str : split) {
                if (str.equals(String.valueOf(activity.approverId))) {
                    isSend = true;
                }

                SDUserEntity user = activity.userDao.findUser(str);
                buffer.append(user.getHxAccount());
                buffer.append(",");
            }

            String s = buffer.toString();
            // Cuts the trailing comma, so accounts built as "a,b," go out as one message to "a,b".
            ImManager.getInstance().sendMessage(s.substring(0, s.length() - 1), imContent);
        }

        if (!isSend) {
            SDUserEntity user = activity.userDao.findUser(String.valueOf(activity.approverId));
            ImManager.getInstance().sendMessage(user.getHxAccount(), imContent);
        }

        ToastUtil.showShort(activity.getString(R.string.sumbit_data_success));
        LocationHelper.startLocation(activity.getApplication());

        activity.finish();
    }
}
