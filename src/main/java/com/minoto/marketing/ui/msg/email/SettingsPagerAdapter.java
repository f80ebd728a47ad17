package com.minoto.marketing.ui.msg.email;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 邮件设置向导的分页：账号、协议、密码、高级
 */
class SettingsPagerAdapter extends FragmentPagerAdapter {
    final SDMailSettingsActivity activity;

    SettingsPagerAdapter(SDMailSettingsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Page order and count follow activity.fragments. The list must not change once the pager
        // has fragments.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
