/*
 * Abstract base for wheel date pickers. Subclasses supply onDateSelected and onPickerCancel and
 * fill baseYear, periodItems, pickerContainer and the four wheels. The confirm and cancel buttons
 * route through onClick.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.wheel.OnWheelChangedListener;
import com.minoto.marketing.view.wheel.OnWheelScrollListener;
import com.minoto.marketing.view.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

/**
 * @描述： 日期选层中间抽取
 */
@Deprecated
public abstract class DatePickerActivity extends BaseActivity implements View.OnClickListener,
        OnWheelChangedListener, OnWheelScrollListener {
    protected Calendar calendar = Calendar.getInstance();

    protected int baseYear;
    protected List<String> periodItems;

    protected LinearLayout pickerContainer;
    protected WheelView yearWheel;
    protected WheelView monthWheel;
    protected WheelView dayWheel;
    protected WheelView periodWheel;

    public abstract void onDateSelected(int year, int month, int day, String period);

    public abstract void onPickerCancel();

    protected void hidePicker() {
        // A null or already hidden container is left as it is.
        if (pickerContainer != null && pickerContainer.getVisibility() == View.VISIBLE) {
            pickerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_confirm:
                // Wheel indices are zero-based: month and day add 1, and the year wheel is offset
                // so index 100 is baseYear and index 97 is three years earlier.
                onDateSelected(baseYear + yearWheel.getCurrentItem() - 100, monthWheel.getCurrentItem() + 1,
                        dayWheel.getCurrentItem() + 1, periodItems.get(periodWheel.getCurrentItem()));
                hidePicker();
                break;
            case R.id.bt_cancel:
                // Cancel hides the picker before the callback runs, while confirm hides it after.
                hidePicker();
                onPickerCancel();
                break;
            default:
                break;
        }
    }
}
