/*
 * Handles the server reply to a trip delete. On success it shows a toast, removes the local copy
 * by tripId, and closes the activity. On failure it only shows the server message.
 */
package com.minoto.marketing.ui.person.trip;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class TripDeleteCallback extends BaseHttpCallback {

    final TripDeleteConfirmListener confirmListener;

    TripDeleteCallback(TripDeleteConfirmListener tripDeleteConfirmListener) {
        confirmListener = tripDeleteConfirmListener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo rspBAean) {
        try {
            ToastUtil.showShort(confirmListener.activity.getString(R.string.delete_success));
            // If the local delete throws, the toast has already shown but finish is skipped, so
            // the activity stays open.
            confirmListener.activity.dao.deleteTrip(confirmListener.activity.tripId);
            confirmListener.activity.finish();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
