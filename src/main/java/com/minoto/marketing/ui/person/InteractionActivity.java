/*
 * Personal interaction to-do page with swipeable tabs. initViews sets the title bar with cancel
 * and add actions. It gives the ViewPager an InteractionPagerAdapter before linking the tab strip
 * to it, since PagerSlidingTabStrip needs the pager's adapter when setViewPager is called. It then
 * styles the strip.
 */
package com.minoto.marketing.ui.person;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.astuetz.PagerSlidingTabStrip;

/**
 * 待办互动中心个人页
 */
public class InteractionActivity extends BaseActivity {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private DisplayMetrics displayMetrics;

    PersonInteractionFragment doneTab;
    UnfinishedInteractionFragment pendingTab;

    @Override
    protected void initViews() {
        titleView.setText("互动待办");
        addLeftTextAction("取消");
        addRightTextButton("添加", new InteractionClickListener(this));

        // Kept so that initTabStrip can turn dp and sp sizes into pixels for this screen.
        displayMetrics = getResources().getDisplayMetrics();
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        InteractionPagerAdapter interactionPagerAdapter = new InteractionPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(interactionPagerAdapter);
        tabStrip.setViewPager(viewPager);
        initTabStrip();
    }

    private void initTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // applyDimension scales by density and the int cast drops any fraction. At density 2.0,
        // the 1 dp underline is 2 px and the 4 dp indicator is 8 px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
        // Sp uses the scaled density, so the text follows the user's font-size setting. At 2.0, 16
        // sp is 32 px.
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#00AFF0"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_person_interaction;
    }
}
