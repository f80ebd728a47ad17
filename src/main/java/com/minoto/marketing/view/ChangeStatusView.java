/*
 * Shows two labels side by side whose backgrounds form a colored border chosen by a status code.
 * The text and the starting status come from XML attributes. Afterwards setStatus swaps both
 * backgrounds together, and the name setters update the labels directly.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.AttrStyleables;
import com.minoto.marketing.R;
import com.minoto.marketing.view.percent.PercentLinearLayout;

/**
 * 左右两段文字显示状态的视图
 */
public class ChangeStatusView extends LinearLayout {
    private View statusLayout;
    private PercentLinearLayout percentLayout;
    private TextView leftText;
    private TextView rightText;
    private String leftName;
    private String rightName;
    private int status;

    /**
     * Creates no child views; only the attribute constructor inflates the labels that the setters
     * work on.
     */
    public ChangeStatusView(Context context) {
        super(context);
    }

    public ChangeStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the left text, 1 is the right text and 2 is the status, which defaults to 0
        // (red) when unset.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.statusView);
        leftName = array.getString(0);
        rightName = array.getString(1);
        status = array.getInt(2, 0);
        array.recycle();
        statusLayout = View.inflate(context, R.layout.status_view, null);
        // The layout is added before the lookups below so that findViewById on this view can reach
        // the inflated labels.
        addView(statusLayout, new LinearLayout.LayoutParams(-1, -2));
        percentLayout = (PercentLinearLayout) findViewById(R.id.ly_view);
        leftText = (TextView) findViewById(R.id.left_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        // A missing text attribute comes back null and is shown as an empty string; the setters
        // pass their values through unchanged.
        leftText.setText(leftName == null ? "" : leftName);
        rightText.setText(rightName == null ? "" : rightName);
        applyStatusBorder(status);
    }

    /**
     * Codes 0 to 3 select red, blue, green or orange borders for both sides; any other code leaves
     * the current backgrounds in place.
     */
    private void applyStatusBorder(int status) {
        switch (status) {
            // 红
            case 0:
                leftText.setBackgroundResource(R.drawable.change_left_red_border);
                rightText.setBackgroundResource(R.drawable.change_right_red_border);
                break;
            // 蓝
            case 1:
                leftText.setBackgroundResource(R.drawable.change_left_blue_border);
                rightText.setBackgroundResource(R.drawable.change_right_blue_border);
                break;
            // 绿
            case 2:
                leftText.setBackgroundResource(R.drawable.change_left_green_border);
                rightText.setBackgroundResource(R.drawable.change_right_green_border);
                break;
            // 橙
            case 3:
                leftText.setBackgroundResource(R.drawable.change_left_orange_border);
                rightText.setBackgroundResource(R.drawable.change_right_orange_border);
                break;

        }
    }

    public void setLeftColor(int color){
        leftText.setTextColor(color);
    }

    public void setLeftName(String name) {
        leftName = name;
        leftText.setText(leftName);
    }

    public void setRightName(String name) {
        rightName = name;
        rightText.setText(rightName);
    }

    /**
     * Stores the code and repaints both borders at once, so setStatus(2) gives both labels green
     * borders.
     */
    public void setStatus(int status) {
        this.status = status;
        applyStatusBorder(status);
    }
}
