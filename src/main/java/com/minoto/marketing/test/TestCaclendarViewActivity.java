/*
 * Test screen that inflates the calendar test layout and looks up its calendar view by id.
 */
package com.minoto.marketing.test;

import android.app.Activity;
import android.os.Bundle;

import com.minoto.marketing.R;
import com.minoto.marketing.view.calendarview.SDCalendarView;

public class TestCaclendarViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_caclendar_view);
        SDCalendarView calendar = (SDCalendarView) findViewById(R.id.calendar_view);

    }

}
