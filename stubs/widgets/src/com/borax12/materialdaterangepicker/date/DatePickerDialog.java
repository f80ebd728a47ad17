// Replaces borax12's Material Date Range Picker (com.borax12.materialdaterangepicker, not served by any
// registry): a dialog fragment to pick a start and an end date, on two android.widget.DatePicker.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** Months are zero-based, like Calendar.MONTH. */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener callBack;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    /** Both the start and the end date open on the given day. */
    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        // two tabs: the start date and the end date
        RadioGroup tabs = new RadioGroup(getActivity());
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        final RadioButton startTab = new RadioButton(getActivity());
        startTab.setText("开始日期");
        startTab.setId(View.generateViewId());
        final RadioButton endTab = new RadioButton(getActivity());
        endTab.setText("结束日期");
        endTab.setId(View.generateViewId());
        tabs.addView(startTab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(endTab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout pages = new FrameLayout(getActivity());
        final DatePicker startPicker = new DatePicker(getActivity());
        final DatePicker endPicker = new DatePicker(getActivity());
        startPicker.updateDate(year, monthOfYear, dayOfMonth);
        endPicker.updateDate(year, monthOfYear, dayOfMonth);
        endPicker.setVisibility(View.GONE);
        pages.addView(startPicker);
        pages.addView(endPicker);
        root.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean start = checkedId == startTab.getId();
                startPicker.setVisibility(start ? View.VISIBLE : View.GONE);
                endPicker.setVisibility(start ? View.GONE : View.VISIBLE);
            }
        });
        tabs.check(startTab.getId());

        return new AlertDialog.Builder(getActivity())
                .setView(root)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.onDateSet(DatePickerDialog.this,
                                    startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                                    endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
