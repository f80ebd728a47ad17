/*
 * Handles the server reply to a follow or unfollow request on the customer detail screen. On
 * success it flips the activity's focus flag between 1 and 0, relabels the button, shows a toast
 * and then broadcasts the new value. On failure it does nothing, so the flag and the button keep
 * their old state.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class AttentionCallback extends BaseHttpCallback {
    final  SDCustomerDetailActivity activity;

    AttentionCallback(SDCustomerDetailActivity act){
        this.activity = act;
    }
    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        // The flag is toggled from its value before the request, so a focus of 1 becomes 0 and the
        // button then offers to follow again.
        if (activity.focus == 1) {
            activity.focus = 0;
            activity.interestButton.setText(activity.getString(R.string.attention));
            ToastUtil.showLong(activity
                    .getString(R.string.cancelattentionsuccess));
        } else {
            activity.focus = 1;
            activity.interestButton
                    .setText(activity.getString(R.string.cancelattention));
            ToastUtil.showLong(activity
                    .getString(R.string.attentionsuccess));
        }
        // The broadcast goes out after the toggle, so listeners receive the new focus value, not
        // the old one.
        Intent intent = new Intent(
                "sample.broadcast.action");
        intent.putExtra("focus", activity.focus);
        activity.sendBroadcast(intent);
    }
}
