/*
 * Backs the two-tab pager on the interaction screen. Tab titles come from a fixed two-element
 * array, and each tab's fragment is created once and kept on the activity's pendingTab or doneTab
 * field.
 */
package com.minoto.marketing.ui.person;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.minoto.marketing.ui.base.BaseFragment;

class InteractionPagerAdapter extends FragmentPagerAdapter {

    public InteractionPagerAdapter(InteractionActivity interactionactivity, FragmentManager s1) {
        super(s1);
        tabTitles = (new String[]{"\u672A\u5B8C\u6210", "\u5DF2\u5B8C\u6210"});
        activity = interactionactivity;
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment;
        switch (i) {
        case 0:
            // Because the fragment is created lazily and stored on the activity, later getItem
            // calls for the same tab return the same instance.
            if (activity.pendingTab == null) activity.pendingTab = new UnfinishedInteractionFragment();
            fragment = activity.pendingTab;
            break;

        case 1:
            if (activity.doneTab == null) activity.doneTab = new PersonInteractionFragment();
            fragment = activity.doneTab;
            break;

        // Positions beyond 1 return null; getCount keeps the pager to positions 0 and 1.
        default:
            fragment = null;
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return tabTitles[i];
    }

    final InteractionActivity activity;
    private final String tabTitles[];
}
