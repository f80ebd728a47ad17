package com.minoto.marketing.view.calendarview;

import java.util.Date;

/**
 * 日历点选回调：单选时三个日期相同，多选时 startDate 到 endDate 是拖动选中的范围
 */
public interface OnCalendarItemClickListener {

    /**
     * Called when the finger lifts; startDate is never after endDate.
     */
    void onDateSelected(Date startDate, Date endDate, Date selectDate);
}
