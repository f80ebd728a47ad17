/*
 * Popup with four cyclic wheels for year, month, day and a quarter-hour time slot, opened on the
 * date and time read when the popup was built. The year wheel covers 100 years either side of that
 * year, so index 100 is the starting year, and each year value is rebuilt as currentYear + index -
 * 100. When the year or month wheel stops scrolling, the day wheel is given a new adapter sized to
 * that month. Confirm turns the four wheel indexes back into year, month, day and an "HH:mm"
 * string for the callback.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.minoto.marketing.R;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.ScreenUtils;
import com.minoto.marketing.view.wheel.ArrayWheelAdapter;
import com.minoto.marketing.view.wheel.NumericWheelAdapter;
import com.minoto.marketing.view.wheel.OnWheelChangedListener;
import com.minoto.marketing.view.wheel.OnWheelScrollListener;
import com.minoto.marketing.view.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DatePickerPopup extends PopupWindow implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {


    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView timeWheel;

    /**
     * Fixed at construction and used as the base offset for every year index. Changing it
     * afterwards would shift the meaning of every year index.
     */
    private int currentYear;
    private int currentMonth;
    private Button cancelButton;
    private Button confirmButton;
    private List<String> timeList;


    private Context context;
    private LinearLayout container;
    private DatePickerCallback callback;
    /**
     * Taken once, so "now" means the moment the popup was built, both for the default wheel
     * positions and for the time slot.
     */
    private Calendar calendar = Calendar.getInstance();

    public DatePickerPopup(Context context, DatePickerCallback callback) {
        super(context);

        this.context = context;
        this.callback = callback;

        initView();
    }


    /**
     * Builds "year-month" without padding and parses it with the "yyyy-MM" pattern, then asks a
     * GregorianCalendar for the month's actual maximum day. For example, year 2023 and month 2
     * give 28. If parsing fails, the exception is printed and the method returns 30.
     */
    private int getMaxDay(int year, int month) {

        //获取天数
        String yearAnMonth = year + "-" + month;
        SDLogUtil.debug("yearAnMonth===" + yearAnMonth);
        int maxDay = 30;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        try {
            Date date = f.parse(yearAnMonth);
            Calendar gre = new GregorianCalendar();
            gre.setTime(date);
            maxDay = gre.getActualMaximum(Calendar.DATE);  // 获取对应的月份的天数
        } catch (Exception e) {
            e.printStackTrace();
        }
        SDLogUtil.debug("maxDay===" + maxDay);
        return maxDay;
    }

    //获取当前时间对应的index
    private int getCurrentTimeIndex(List<String> timeList) {
        // Returns the index of the first slot in the current hour whose minute equals the current
        // minute or lies 1 to 15 minutes after it. At 14:07 the 14:00 slot is behind and 14:15 is
        // 8 minutes ahead, so the result is index 57. Past the last slot of the hour, for example
        // at 14:50, no slot matches and the method falls back to index 0, the 00:00 slot.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int hour;
        int minute;
        SDLogUtil.debug("currentHour=" + currentHour + ",currentMinute=" + currentMinute);
        for (int i = 0; i < timeList.size(); i++) {
            String[] hh = timeList.get(i).split(":");
            // Only "00" and a leading zero need special handling. Removing every "0" from a string
            // such as "05" leaves "5", and values such as "10" or "20" never take that branch.
            if (!hh[0].equals("00")) {
                if (hh[0].startsWith("0")) {
                    hh[0] = hh[0].replaceAll("0", "");
                    hour = Integer.parseInt(hh[0]);
                } else {
                    hour = Integer.parseInt(hh[0]);
                }
            } else {
                hour = 0;
            }

            if (!hh[1].equals("00")) {
                if (hh[1].startsWith("0")) {
                    hh[1] = hh[1].replaceAll("0", "");
                    minute = Integer.parseInt(hh[1]);
                } else {
                    minute = Integer.parseInt(hh[1]);
                }
            } else {
                minute = 0;
            }

            // Only slots in the current hour are candidates. A later hour is never chosen, even
            // when it is the nearest slot.
            if (hour != currentHour) continue;
            if (minute == currentMinute) {
                return i;
            } else if ((minute - currentMinute) <= 15 && (minute - currentMinute) > 0) {
                return i;
            }
        }
        return 0;
    }

    //组织时间数组
    private List<String> buildTimeList() {
        // Produces 96 entries from "00:00" to "23:45", so a slot's index is hour * 4 + minute /
        // 15. For example, "14:15" is index 57.
        List<String> list = new ArrayList<String>();
        String hour;
        String minute;
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15) {
                hour = i < 10 ? "0" + i : String.valueOf(i);
                minute = j < 10 ? "0" + j : String.valueOf(j);
                list.add(hour + ":" + minute);
            }
        }
        return list;
    }


    protected void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sd_workcircle_date_picker, null);
        container = (LinearLayout) view.findViewById(R.id.date_picker_container);
        container.setVisibility(View.VISIBLE);
        if (container == null) return;
        confirmButton = (Button)view.findViewById(R.id.bt_confirm);
        cancelButton = (Button)view.findViewById(R.id.bt_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);

        timeWheel = (WheelView) view.findViewById(R.id.hour_and_minute);


        //可见数量
        yearWheel.setVisibleItems(5);
        monthWheel.setVisibleItems(5);
        dayWheel.setVisibleItems(5);
        timeWheel.setVisibleItems(5);

        //循环
        yearWheel.setCyclic(true);
        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
        timeWheel.setCyclic(true);

        // The popup itself serves as every wheel's scroll and change listener. The casts pick the
        // registration each method expects.
        yearWheel.addScrollingListener((OnWheelScrollListener) this);
        monthWheel.addScrollingListener((OnWheelScrollListener) this);
        dayWheel.addScrollingListener((OnWheelScrollListener) this);
        timeWheel.addScrollingListener((OnWheelScrollListener) this);

        yearWheel.addChangingListener((OnWheelChangedListener) this);
        monthWheel.addChangingListener((OnWheelChangedListener) this);
        dayWheel.addChangingListener((OnWheelChangedListener) this);
        timeWheel.addChangingListener((OnWheelChangedListener) this);

        yearWheel.setLabel("年");
        monthWheel.setLabel("月");
        dayWheel.setLabel("日");


        // Calendar months start at 0, so 1 is added to get the 1-based month used by getMaxDay and
        // by the month index below.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        // 201 years in total. The current year lands at index 100, which the default selection and
        // every later year calculation rely on.
        yearWheel.setAdapter(new NumericWheelAdapter(currentYear - 100, currentYear + 100));
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        dayWheel.setAdapter(new NumericWheelAdapter(1, getMaxDay(currentYear, currentMonth)));

        //设置默认时间
        yearWheel.setCurrentItem(100);
        // The month and day wheels start at 1, so their indexes are value - 1.
        monthWheel.setCurrentItem(currentMonth - 1);
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        timeList = buildTimeList();
        timeWheel.setAdapter(new ArrayWheelAdapter<String>(timeList.toArray(new String[timeList.size()])));
        // The time wheel shows the same array that confirm later reads through timeList. The two
        // must stay the same list for indexes to match.
        timeWheel.setCurrentItem(getCurrentTimeIndex(timeList));


        // Full width and wrapped height. Outside touches and focus are enabled so the popup can
        // take input and react to taps beyond its bounds.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());

        setContentView(view);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    public void hideTimeWheel() {
        if (timeWheel != null)
            timeWheel.setVisibility(View.GONE);
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Only year and month changes alter the month length. Both rebuild the day wheel from the
        // current year and month indexes. For example, moving to month index 1 of 2023 limits days
        // to 1..28. The day wheel's selected index is not adjusted here.
        switch (wheel.getId()) {
            case R.id.year:
                SDLogUtil.debug("year=" + (currentYear + wheel.getCurrentItem() - 100));
                dayWheel.setAdapter(new NumericWheelAdapter(1, getMaxDay(currentYear + yearWheel.getCurrentItem() - 100, monthWheel.getCurrentItem() + 1)));
                break;
            case R.id.month:
                SDLogUtil.debug("month=" + (wheel.getCurrentItem() + 1));
                dayWheel.setAdapter(new NumericWheelAdapter(1, getMaxDay(currentYear + yearWheel.getCurrentItem() - 100, monthWheel.getCurrentItem() + 1)));
                break;

            case R.id.day:
                SDLogUtil.debug("day=" + (wheel.getCurrentItem() + 1));
                break;

            case R.id.hour_and_minute:
                SDLogUtil.debug("hour_and_minute=" + timeList.get(wheel.getCurrentItem()));
                break;

        }
    }


    protected void dismissPopup() {
        dismiss();
    }

    public WheelView getTimeWheel() {
        return timeWheel;
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The caller's y is always replaced with the status bar height, so the popup is placed
        // just below the status bar whatever offset is passed.
        y = ScreenUtils.getStatusBarHeight(context);
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    public void onClick(View v) {


        // With no callback, either button only closes the popup.
        if (callback == null) {
            dismissPopup();
        } else {
            switch (v.getId()) {
                case R.id.bt_cancel:
                    dismissPopup();
                    callback.onCancel();
                    break;

                case R.id.bt_confirm:
                    // Reverses the index offsets set up in initView. Year index 100 gives
                    // currentYear, month index 0 gives 1, and day index 0 gives 1. The time string
                    // comes from timeList, even when the time wheel has been hidden.
                    int year = currentYear + yearWheel.getCurrentItem() - 100;
                    int month = monthWheel.getCurrentItem() + 1;
                    int day = dayWheel.getCurrentItem() + 1;
                    String time = timeList.get(timeWheel.getCurrentItem());
                    callback.onDateSelected(year, month, day, time);
                    dismissPopup();
                    break;
            }
        }
    }


}
