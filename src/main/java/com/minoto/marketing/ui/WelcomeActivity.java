/*
 * Shows the first-run guide as a swipeable pager of four inflated pages with a row of indicator
 * dots. initViews builds the page list, adds one dot per page, binds the dots to the pager, then
 * sets the adapter and a WelcomeViewListener. That listener flags the last page and moves on to
 * the login screen. getLayoutId names the layout in which initViews looks up the pager and the dot
 * container.
 */
package com.minoto.marketing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.ViewPagerAdapter;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.view.SDWelcomeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手指导页
 *
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Package-private so that WelcomeViewListener can set the login flag on it.
     */
    SDWelcomeViewPager viewPager;
    private LinearLayout pointGroup;
    private List<View> pageViews;
    /**
     * Read by WelcomeViewListener to find the index of the last page.
     */
    ViewPagerAdapter pageAdapter;

    /**
     * 添加小圆点
     */
    public void addPointViews(LinearLayout pointGroup, int size) {
        // Adds one ImageView dot per page in order; a size of 0 adds none.
        for (int i = 0; i < size; i++) {
            ImageView pointView = new ImageView(this);
            pointView.setImageResource(R.drawable.point_bg);
            // The 8dp left margin is converted to pixels, so the dot spacing matches across screen
            // densities.
            int leftMargin = DensityUtil.dip2px(WelcomeActivity.this, 8.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = leftMargin;
            pointView.setLayoutParams(params);
            pointGroup.addView(pointView);
        }
    }

    @Override
    protected void initViews() {
        viewPager = (SDWelcomeViewPager) findViewById(R.id.view_page);
        pointGroup = (LinearLayout) findViewById(R.id.ll_point_group);
        pageViews = new ArrayList<View>();
        // Must run before addPointViews, because the dot count comes from pageViews.size(), which
        // is 4 once the pages are added; in the other order no dots would appear.
        initPageViews();
        addPointViews(pointGroup, pageViews.size());
        viewPager.bindIndicator(pointGroup);
        // The adapter shares the same pageViews list, so the page count and the dot count stay
        // equal.
        pageAdapter = new ViewPagerAdapter(this, pageViews);
        viewPager.setAdapter(pageAdapter);
        viewPager.setPageChange(new WelcomeViewListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.welcome_activity;
    }

    /**
     * The order of the adds is the swipe order, and the last page added decides when login is
     * flagged.
     */
    public void initPageViews() {
        // 第二页
        View page2 = View.inflate(this, R.layout.splash_page2, null);
        pageViews.add(page2);

        // 第三张页图
        View page3 = View.inflate(this, R.layout.splash_page3, null);

        pageViews.add(page3);

        // 第四张页图
        View page4 = View.inflate(this, R.layout.splash_page4, null);

        pageViews.add(page4);

        // 第五张页图
        View page5 = View.inflate(this, R.layout.splash_page5, null);
        pageViews.add(page5);
    }

}
