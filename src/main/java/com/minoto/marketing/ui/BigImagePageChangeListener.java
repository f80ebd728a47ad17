/*
 * Keeps the big-image pager activity in step with the visible page: each selection records that
 * page's URI as the current one and rewrites the indicator text, while scroll events are ignored.
 */
package com.minoto.marketing.ui;

import android.support.v4.view.ViewPager;

import com.minoto.marketing.R;

class BigImagePageChangeListener implements ViewPager.OnPageChangeListener {

    private final SDBigImagePagerActivity activity;

    BigImagePageChangeListener(SDBigImagePagerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentImageUri = activity.bigImageUris.get(position);
        // Position is zero-based, so the indicator gets a one-based index, e.g. page 0 of 5 pages
        // yields the arguments 1 and 5.
        String tip = activity.getString(R.string.viewpager_indicator, position + 1, activity.viewPager.getAdapter()
                .getCount());
        activity.indicatorView.setText(tip);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
