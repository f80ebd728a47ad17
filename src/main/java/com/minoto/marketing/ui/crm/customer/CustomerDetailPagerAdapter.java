/*
 * Supplies the detail activity's tab pager with a list of fragments built by the caller, paired by
 * index with four fixed tab titles.
 */
package com.minoto.marketing.ui.crm.customer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

class CustomerDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles match fragments by position, so the list passed in must hold its fragments in this
     * order and no more than four of them, or getPageTitle runs past the array.
     */
    private final String[] titles = new String[] { "联系人", "合同", "订单", "客户拜访" };
    private ArrayList<Fragment> fragments;
    final SDCustomerDetail2Activity activity;

    public CustomerDetailPagerAdapter(SDCustomerDetail2Activity act, FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.activity = act;
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
