/*
 * Pager listener for WelcomeActivity. On each page selection it sets the pager's login flag to
 * true only on the last page. onNext opens the login screen and closes the guide. With four pages,
 * position 3 sets the flag to true and positions 0 to 2 set it to false.
 */
package com.minoto.marketing.ui;

import android.content.Intent;

import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.PageSwitchListener;

/**
 * 欢迎页面,view监听
 * 
 */
class WelcomeViewListener extends PageSwitchListener {
    final WelcomeActivity activity;

    WelcomeViewListener(WelcomeActivity context) {
        this.activity = context;
    }

    @Override
    public void onNext() {
        // 跳往登录页
        Intent intent = new Intent(activity, SDLoginActivity.class);
        activity.startActivity(intent);
        // Finishing the guide here means it is not left underneath the login screen.
        activity.finish();
    }

    @Override
    public void onPageSelected(int position) {
        SDLogUtil.debug("position==" + position + ",adapter.getCount()="
                + (activity.pageAdapter.getCount() - 1));
        // getCount() - 1 is the last index: 3 when there are four pages.
        if (position == activity.pageAdapter.getCount() - 1) {
            activity.viewPager.setIsNeedToLogin(true);
        } else {
            activity.viewPager.setIsNeedToLogin(false);
        }
    }
}
