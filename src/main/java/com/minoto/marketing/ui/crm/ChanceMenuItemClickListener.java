package com.minoto.marketing.ui.crm;

import android.support.v4.app.Fragment;
import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

/**
 * The title menu of the opportunity home: 0 "我跟进的" is listType 1, 1 "下属创建的" is listType 4
 * (the same order as the lead menu). The title shows the choice and the open tab loads again.
 */
class ChanceMenuItemClickListener implements OnMenuItemClickListener {
    final SDChangeActivity activity;

    ChanceMenuItemClickListener(SDChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick3(View view, int position) {
        activity.listType = position == 0 ? 1 : 4;
        activity.titleView.setText(activity.menuItems.get(position).getValue());
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(activity.tabHost.getCurrentTabTag());
        if (fragment instanceof ChanceHomeFragment) {
            ((ChanceHomeFragment) fragment).reload();
        } else if (fragment instanceof DealTimeFragment) {
            ((DealTimeFragment) fragment).reload();
        }
    }
}
