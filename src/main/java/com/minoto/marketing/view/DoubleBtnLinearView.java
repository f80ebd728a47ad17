/*
 * A two-tab header whose left and right labels live in a layout inflated into this view. At
 * construction, click listeners are attached to both labels. Binding a ViewPager adds a page
 * listener, and each of these listeners is given this view.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;

/**
 * 双按钮的视图
 */
public class DoubleBtnLinearView extends LinearLayout {
    public TextView leftText;
    public TextView rightText;
    public LinearLayout buttonLayout;
    public int[] backgroundRes = {R.drawable.line, R.drawable.line1};
    ViewPager viewPager;

    public DoubleBtnLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Attaching the inflated layout to this view makes its labels reachable through
        // findViewById right away.
        LayoutInflater.from(context).inflate(R.layout.doublebtn, this, true);
        buttonLayout = (LinearLayout) findViewById(R.id.btn_ly);
        leftText = (TextView) findViewById(R.id.tv1);
        rightText = (TextView) findViewById(R.id.tv2);
        buttonLayout = (LinearLayout) findViewById(R.id.btn_ly);
        bindClickListeners();
    }

    /**
     * The index must fall inside the given array, so with the default two drawables it must be 0
     * or 1.
     */
    final void setBackgroundByIndex(int[] backgroundRes, final int index){
        buttonLayout.setBackgroundResource(backgroundRes[index]);
    }

    public void bindClickListeners(){
        leftText.setOnClickListener(new FirstTabClickListener(this));
        rightText.setOnClickListener(new SecondTabClickListener(this));
    }

    public void setBackgroundRes(int[] bg){
        backgroundRes = bg;
    }

    public void setBindViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new DoubleBtnPageListener(this));
    }

    /**
     * Needs at least two strings: the first goes to the left label and the second to the right,
     * and any extra strings are ignored.
     */
    public void setTextValue(String... tvs){
        leftText.setText(tvs[0]);
        rightText.setText(tvs[1]);
    }
}
