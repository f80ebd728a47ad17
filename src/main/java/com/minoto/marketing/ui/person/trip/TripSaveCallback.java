/*
 * Handles the server reply to saving a trip. On success it stores the returned trip in the local
 * database, shows a toast, and closes the activity. On failure it only shows the message, so the
 * form stays open for another try.
 */
package com.minoto.marketing.ui.person.trip;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTripDetilInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class TripSaveCallback extends BaseHttpCallback {
    final NewTripActivity activity;

    TripSaveCallback(NewTripActivity newTripActivity, Class entityClazz) {
        super(entityClazz);
        activity = newTripActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo rspBAean) {
        SDTripDetilInfo resp = (SDTripDetilInfo)rspBAean.getResult();
        // Any exception after the cast, such as a database error, skips the toast and finish and
        // leaves the form open.
        try {
            SDTripEntity sdTripInfo = resp.getData();
            activity.dao.saveTrip(sdTripInfo);
            ToastUtil.showShort(activity.getString(R.string.new_trip_success));
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
