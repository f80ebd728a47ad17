/*
 * Fills NewTripActivity's form from a server trip-detail reply. On failure it shows the message
 * and closes the activity, since there is nothing to edit. On success it sets the title, all-day
 * box, and start text. It also maps the numeric period and remind codes both to label text and to
 * the indexes the activity keeps for its pickers.
 */
package com.minoto.marketing.ui.person.trip;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTripDetilInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class TripDetailLoadCallback extends BaseHttpCallback {
    final NewTripActivity activity;


    TripDetailLoadCallback(NewTripActivity newTripActivity, Class entityClazz) {
        super(entityClazz);
        activity = newTripActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
        activity.finish();
    }

    @Override
    public void onSuccess(SDResponseInfo rspBAean) {
        SDTripDetilInfo httpTripDetailResp = (SDTripDetilInfo) rspBAean.getResult();
        final SDTripEntity sdTripInfo = httpTripDetailResp.getData();

        activity.editTitle.setText(sdTripInfo.getTitle());
        if (sdTripInfo.getAllday() == 1){
            activity.allDayCheck.setChecked(true);
        }else{
            activity.allDayCheck.setChecked(false);
        }
        activity.updateStartTimeText();
        // Replaces whatever updateStartTimeText put in the field with the server's start string.
        activity.tvStartTime.setText(sdTripInfo.getStart());
        // Codes outside 1 to 4 leave the period label unchanged.
        if(sdTripInfo.getPeriod() == 1){
            activity.tvPeriod.setText(activity.getString(R.string.trip_remind_not));
        }else if(sdTripInfo.getPeriod() == 2){
            activity.tvPeriod.setText(activity.getString(R.string.new_trip_period_everyday));
        }else if(sdTripInfo.getPeriod() == 3){
            activity.tvPeriod.setText(activity.getString(R.string.new_trip_period_everyweek));
        }else if(sdTripInfo.getPeriod() == 4){
            activity.tvPeriod.setText(activity.getString(R.string.new_trip_period_everymonth));
        }
        // Converts the code to a zero-based picker index: period 3 becomes 2, and both 0 and 1
        // become 0.
        activity.periodIndex = sdTripInfo.getPeriod() == 0? 0 : sdTripInfo.getPeriod() -1;
        activity.remindMinutes = sdTripInfo.getRemind();
        // -1 means no reminder (index 0) and 0 means at start time (index 1); larger values are
        // minutes before start.
        if(activity.remindMinutes == 0){
            activity.tvRemind.setText(activity.getString(R.string.trip_punctuality_remind));
            activity.remindIndex = 1;
        }else if(activity.remindMinutes == -1){
            activity.tvRemind.setText(activity.getString(R.string.trip_remind_not));
            activity.remindIndex = 0;
        }else{
            // Only the listed minute counts have labels. For example, 60 shows "1" plus hours at
            // index 6, and 1440 (24×60) shows 1 day. 10080 (7×1440) shows 1 week. Any other value
            // leaves tvRemind and remindIndex as they were.
            switch (activity.remindMinutes){
                case 5:
                    activity.tvRemind.setText("5" + activity.getString(R.string.trip_minutes));
                    activity.remindIndex = 2;
                    break;
                case 10:
                    activity.tvRemind.setText("10" + activity.getString(R.string.trip_minutes));
                    activity.remindIndex = 3;
                    break;
                case 15:
                    activity.tvRemind.setText("15" + activity.getString(R.string.trip_minutes));
                    activity.remindIndex = 4;
                    break;
                case 30:
                    activity.tvRemind.setText("30" + activity.getString(R.string.trip_minutes));
                    activity.remindIndex = 5;
                    break;
                case 60:
                    activity.tvRemind.setText("1" + activity.getString(R.string.trip_hours));
                    activity.remindIndex = 6;
                    break;
                case 120:
                    activity.tvRemind.setText("2" + activity.getString(R.string.trip_hours));
                    activity.remindIndex = 7;
                    break;
                case 1440:
                    activity.tvRemind.setText("1" + activity.getString(R.string.trip_days));
                    activity.remindIndex = 8;
                    break;
                case 2880:
                    activity.tvRemind.setText("2" + activity.getString(R.string.trip_days));
                    activity.remindIndex = 9;
                    break;
                case 10080:
                    activity.tvRemind.setText("1" + activity.getString(R.string.trip_weeks));
                    activity.remindIndex = 10;
                    break;
            }
        }
        activity.etRemark.setText(sdTripInfo.getRemark());
        com.lidroid.xutils.util.LogUtils.e(httpTripDetailResp.getData().toString());
    }
}
