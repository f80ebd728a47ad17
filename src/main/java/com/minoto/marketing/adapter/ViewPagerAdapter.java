/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at the given
 * position to the container and returns that view as the page key, which is why isViewFromObject
 * compares by identity.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> pages;
    private Context context;

    public ViewPagerAdapter(Context context, List<View> list) {
        super();
        pages = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // removeViewInLayout drops the page without requesting a new layout pass.
        container.removeViewInLayout((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        // A null page is not added, and null is returned as its key.
        if (view != null) {
            container.addView(view);
        }
        return view;
    }
}
