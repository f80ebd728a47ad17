/*
 * Form for creating a calendar trip, or editing one whose id arrives as the "id" extra. initViews
 * loads the period and reminder label arrays, chooses the top-right action and binds views; for an
 * existing trip it also shows the delete button and posts a detail request. The start time is
 * picked through a date dialog, followed by a time dialog unless the trip is all-day, and picked
 * values earlier than now are replaced by now. Period and reminder are chosen in
 * SDCommSelectedActivity and come back as list positions through onActivityResult. saveTrip
 * validates the form and posts every field to the calendar saveOrEdit endpoint.
 */
package com.minoto.marketing.ui.person.trip;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.TimePickerDialog;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.bean.receiver.SDTripDetilInfo;
import com.minoto.marketing.dao.TripDao;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewTripActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout layoutStartTime, layoutPeriod, layoutRemind;
    EditText editTitle;
    CheckBox allDayCheck;
    TextView tvStartTime, tvPeriod, tvRemind;
    EditText etRemark;
    private Button btnDelete;

    /**
     * Holds the last date picker builder; it is replaced on every start-time tap.
     */
    private Dialog.Builder dialogBuilder = null;

    /**
     * Labels from the trip_period_data and trip_remind_data arrays; the selector returns positions
     * in these lists.
     */
    private ArrayList<String> periodOptions, remindOptions;

    /**
     * Positions into periodOptions and remindOptions; both start at 0, the first label of each
     * list.
     */
    int periodIndex, remindIndex;
    /**
     * Minutes before the start at which to remind; -1 means no reminder, which saveTrip's reminder
     * check skips.
     */
    int remindMinutes = -1;
    /**
     * Positive when editing an existing trip; 0, the extra's default, means a new one.
     */
    long tripId;

    private SDTripEntity trip;

    TripDao dao;

    /**
     * Returns oldTime, or now if oldTime is earlier, after cutting now to the pattern's precision
     * by formatting and parsing it. Example: with pattern yyyy-MM-dd HH:mm at 10:17:45 the floor
     * is 10:17, so a picked 10:15 becomes 10:17 with a toast, while 10:17 itself is kept. If
     * either string fails to parse, the result stays empty.
     */
    private String formatStartTime(String oldTime, Date now, String pattern){
        String newTime = "";

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        try {
            now = sdf.parse(sdf.format(now));

            if (sdf.parse(oldTime).getTime() < now.getTime()) {
                ToastUtil.showShort(getString(R.string.trip_starttime_can_not_currenttime));
                newTime = sdf.format(now);
            } else
                newTime = oldTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newTime;
    }

    private void loadTrip(){
        // Only an existing trip gets the delete button and a detail request, whose reply goes to
        // TripDetailLoadCallback.
        if (tripId > 0){
            btnDelete.setVisibility(View.VISIBLE);
            String url = UrlBuilder.create().append("calendar").append("show").append(String.valueOf(tripId)).toString();
            chatHelper.post(url, null, true, new TripDetailLoadCallback(this, SDTripDetilInfo.class));
        }
    }

    private void bindViews() {
        layoutStartTime = (RelativeLayout) findViewById(R.id.rl_new_trip_start_time);
        layoutStartTime.setOnClickListener(this);
        layoutPeriod = (RelativeLayout) findViewById(R.id.rl_period);
        layoutPeriod.setOnClickListener(this);
        layoutRemind = (RelativeLayout) findViewById(R.id.rl_remind);
        layoutRemind.setOnClickListener(this);

        editTitle = (EditText) findViewById(R.id.et_trip_title);

        allDayCheck = (CheckBox) findViewById(R.id.cb_all_day);
        tvStartTime = (TextView) findViewById(R.id.tv_new_trip_start_time);
        etRemark = (EditText) findViewById(R.id.et_new_trip_remark);
        tvPeriod = (TextView) findViewById(R.id.tv_period);
        tvRemind = (TextView) findViewById(R.id.tv_remind);
        btnDelete = (Button) findViewById(R.id.btn_del_trip);
        btnDelete.setOnClickListener(this);

        // Starts the field at the current time, in the format the checkbox's initial state calls
        // for.
        updateStartTimeText();

        allDayCheck.setOnCheckedChangeListener(new TripAllDayCheckListener(this));
    }

    /**
     * Resets the start field to now: date only for all-day trips, otherwise date with hours and
     * minutes. saveTrip appends " 00:00:00" or ":00" to this text, so these two formats must stay
     * matched with it.
     */
    final void updateStartTimeText(){
        if (allDayCheck.isChecked()){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            tvStartTime.setText(sdf.format(new Date()));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvStartTime.setText(sdf.format(new Date()));
        }
    }

    /**
     * 保存行程
     */
    final void saveTrip() {
        // Checks run in order: title present, start not before now, reminder not already past. The
        // first failure shows a toast and sends nothing.
        if (!isTitleFilled()){
            ToastUtil.showShort(getString(R.string.data_not_whole));
            return;
        }
        Date startTime = null;
        Date nowTime = null;
        Date startFloor = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // The shown text is widened to full seconds so one pattern parses both forms; for
            // example "14:30" at the end becomes "14:30:00".
            if (allDayCheck.isChecked())
                startTime = sdf.parse(tvStartTime.getText().toString() + " 00:00:00");
            else
                startTime = sdf.parse(tvStartTime.getText().toString() + ":00");
            // nowTime drops milliseconds through the round trip in the seconds pattern.
            nowTime = sdf.parse(sdf.format(new Date()));
            SimpleDateFormat shownSdf = new SimpleDateFormat(allDayCheck.isChecked() ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
            // startFloor is now cut to the shown precision: the day for all-day trips, the minute
            // otherwise. So an all-day trip for today, starting at 00:00:00, still passes, as does
            // a timed trip in the current minute.
            startFloor = shownSdf.parse(shownSdf.format(nowTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startTime.getTime() < startFloor.getTime()){
            ToastUtil.showShort(getString(R.string.trip_starttime_can_not_currenttime));
            return;
        }

        long remindTime = 0;

        // remindMinutes of -1 (no reminder) skips the check below. Example: 30 minutes before
        // 10:00 gives 09:30, which must not be earlier than now.
        remindTime = startTime.getTime()  - remindMinutes * 60 * 1000;

        // The product is computed in int; the largest option, 10080 minutes, gives 604,800,000 ms,
        // within int range.
        if (remindMinutes >= 0 && nowTime.getTime() > remindTime){
            ToastUtil.showShort(getString(R.string.trip_currenttime_must_samll_remindtime));
            return;
        }
        trip = new SDTripEntity();
        trip.setTitle(editTitle.getText().toString());
        if (allDayCheck.isChecked())
            trip.setAllday(1);
        else
            trip.setAllday(0);
        trip.setStart(tvStartTime.getText().toString());
        // Period is stored one-based: the first label, index 0, is sent as 1.
        trip.setPeriod(periodIndex +1);
        trip.setRemind(remindMinutes);
        trip.setRemark(etRemark.getText().toString());
        // userId and companyId must be numeric strings, or Long.parseLong throws
        // NumberFormatException.
        trip.setUserId(Long.parseLong(userId));
        trip.setCompanyId(Long.parseLong(companyId));
        String url = "";
        RequestParams requestParams = null;
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // Only an existing trip adds cid; a new trip is posted without it.
        if (tripId > 0){
            trip.setCid(tripId);
            nvps.add(new BasicNameValuePair("cid", String.valueOf(tripId)));
        }
        nvps.add(new BasicNameValuePair("title", trip.getTitle()));
        nvps.add(new BasicNameValuePair("allday", String.valueOf(trip.getAllday())));
        // start is widened to seconds the same way as in the parse above, so the server gets
        // yyyy-MM-dd HH:mm:ss.
        if (trip.getAllday() == 1)
            nvps.add(new BasicNameValuePair("start", trip.getStart() + " 00:00:00"));
        else
            nvps.add(new BasicNameValuePair("start", trip.getStart() + ":00"));
        nvps.add(new BasicNameValuePair("period", String.valueOf(trip.getPeriod())));
        nvps.add(new BasicNameValuePair("remind", String.valueOf(trip.getRemind())));
        nvps.add(new BasicNameValuePair("remark", trip.getRemark()));
        nvps.add(new BasicNameValuePair("userId", String.valueOf(trip.getUserId())));
        nvps.add(new BasicNameValuePair("companyId", String.valueOf(trip.getCompanyId())));
        requestParams = new RequestParams();
        requestParams.addBodyParameter(nvps);
        url = UrlBuilder.create().append("calendar").append("saveOrEdit").toString();
        // The reply goes to TripSaveCallback, with SDTripDetilInfo as the result type.
        chatHelper.post(url, requestParams, true, new TripSaveCallback(this, SDTripDetilInfo.class));
    }

    /**
     * Only empty text fails; a title of spaces passes, since TextUtils.isEmpty checks length only.
     */
    private boolean isTitleFilled(){
        if (TextUtils.isEmpty(editTitle.getText().toString()))
            return false;
        else
            return true;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which the rest of the class treats as a new trip.
        tripId = getIntent().getLongExtra("id", 0);

        dao = new TripDao(this);

        // The lists are created only when both are absent, and the resource labels are then
        // appended to them.
        if (periodOptions == null && remindOptions == null){
            periodOptions = new ArrayList<String>();
            remindOptions = new ArrayList<String>();
        }

        for (String period : getResources().getStringArray(R.array.trip_period_data))
            periodOptions.add(period);

        String[] remindStringArray = getResources().getStringArray(R.array.trip_remind_data);
        for (String remind : remindStringArray)
            remindOptions.add(remind);

        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.new_trip));
        // An existing trip gets a save button with TripSubmitClickListener; a new one gets
        // TripCancelClickListener under the sd_setting_set_approve_del_finish label.
        if (tripId > 0){
            addRightTextButton(getString(R.string.save), new TripSubmitClickListener(this));
        } else {

            addRightTextButton(getString(R.string.sd_setting_set_approve_del_finish), new TripCancelClickListener(this));
        }

        // Views must be bound before loadTrip, which shows btnDelete.
        bindViews();
        loadTrip();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_new_trip_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the period selector and 2 the reminder selector, as set in onClick;
        // result_data is the chosen position in the list sent as init_data.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    periodIndex = data.getIntExtra("result_data", 0);
                    tvPeriod.setText(periodOptions.get(periodIndex));
                    break;
                case 2:
                    remindIndex = data.getIntExtra("result_data", 0);
                    // Each reminder label maps to minutes before the start; for example 1天前 maps
                    // to 1440 and 1周前 to 10080. A label not listed here leaves remindMinutes
                    // unchanged.
                    if (remindOptions.get(remindIndex).equals("无"))
                        remindMinutes = -1;
                    else if (remindOptions.get(remindIndex).equals("准点提醒"))
                        remindMinutes = 0;
                    else if (remindOptions.get(remindIndex).equals("5分钟前"))
                        remindMinutes = 5;
                    else if (remindOptions.get(remindIndex).equals("10分钟前"))
                        remindMinutes = 10;
                    else if (remindOptions.get(remindIndex).equals("15分钟前"))
                        remindMinutes = 15;
                    else if (remindOptions.get(remindIndex).equals("30分钟前"))
                        remindMinutes = 30;
                    else if (remindOptions.get(remindIndex).equals("1小时前"))
                        remindMinutes = 60;
                    else if (remindOptions.get(remindIndex).equals("2小时前"))
                        remindMinutes = 120;
                    else if (remindOptions.get(remindIndex).equals("1天前"))
                        remindMinutes = 1440;
                    else if (remindOptions.get(remindIndex).equals("2天前"))
                        remindMinutes = 2880;
                    else if (remindOptions.get(remindIndex).equals("1周前"))
                        remindMinutes = 10080;
                    tvRemind.setText(remindOptions.get(remindIndex));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_new_trip_start_time:
                // The start-time row opens a date picker. Its OK handler either sets the date
                // directly or chains a time picker.
                dialogBuilder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light){
                    @Override
                    public void onPositiveActionClicked(DialogFragment dialog) {
                        // dateStr is final so the nested time picker can combine it with the
                        // chosen time.
                        final String dateStr = ((DatePickerDialog)dialog.getDialog()).getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));

                        if (allDayCheck.isChecked()){
                            // All-day trips are compared with today at day precision, so picking
                            // today is kept.
                            String newTime = formatStartTime(dateStr, new Date(), "yyyy-MM-dd");
                            tvStartTime.setText(newTime);
                        } else {
                            Dialog.Builder timeBuilder = new TimePickerDialog.Builder(R.style.Material_App_Dialog_TimePicker_Light, 24, 0){
                                @Override
                                public void onPositiveActionClicked(DialogFragment dialog) {
                                    String timeStr = ((TimePickerDialog)dialog.getDialog()).getFormattedTime(new SimpleDateFormat("HH:mm"));
                                    // formatStartTime puts in the current minute when the combined
                                    // date and time is already past.
                                    String oldTime = formatStartTime(dateStr + " " + timeStr, new Date(), "yyyy-MM-dd HH:mm");
                                    tvStartTime.setText(oldTime);
                                    super.onPositiveActionClicked(dialog);
                                }

                                @Override
                                public void onNegativeActionClicked(DialogFragment dialog) {
                                    super.onNegativeActionClicked(dialog);
                                }
                            };

                            timeBuilder.positiveAction(getString(R.string.ok)).negativeAction(getString(R.string.cancel));
                            DialogFragment.newInstance(timeBuilder).show(NewTripActivity.this.getSupportFragmentManager(), null);
                        }
                        // The superclass handler runs after the time picker has been shown.
                        super.onPositiveActionClicked(dialog);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                    }
                };
                dialogBuilder.positiveAction(getString(R.string.ok)).negativeAction(getString(R.string.cancel));
                DialogFragment.newInstance(dialogBuilder).show(getSupportFragmentManager(), null);
                break;
            case R.id.rl_period:
                Intent periodIntent = new Intent(this, SDCommSelectedActivity.class);
                periodIntent.putExtra("title", getString(R.string.trip_period));
                periodIntent.putStringArrayListExtra("init_data", periodOptions);
                // selected_date carries the label at the current periodIndex.
                periodIntent.putExtra("selected_date", periodOptions.get(periodIndex));
                startActivityForResult(periodIntent, 1);
                break;
            case R.id.rl_remind:
                Intent remindIntent = new Intent(this, SDCommSelectedActivity.class);
                remindIntent.putExtra("title", getString(R.string.trip_remind));
                remindIntent.putStringArrayListExtra("init_data", remindOptions);
                remindIntent.putExtra("selected_date", remindOptions.get(remindIndex));
                startActivityForResult(remindIntent, 2);
                break;
            case R.id.btn_del_trip:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("删除行程");
                builder.setMessage("是否确定删除？");
                builder.setCancelable(true);
                // Only the 是 button leads to TripDeleteConfirmListener; 否 goes to
                // DialogDismissListener.
                builder.setPositiveButton("是", new TripDeleteConfirmListener(this));
                builder.setNegativeButton("否", new DialogDismissListener(this));
                builder.show();
                break;
        }
    }

}
