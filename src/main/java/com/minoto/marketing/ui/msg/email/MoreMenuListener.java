package com.minoto.marketing.ui.msg.email;

import android.view.View;

/**
 * 邮件详情右上角“更多”：弹出回复/转发菜单
 */
class MoreMenuListener implements View.OnClickListener {
    final SDMailDetailActivity activity;
    MoreMenuListener(SDMailDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A second tap on the same button closes the menu instead of opening it again.
        activity.moreMenu.toggle(v);
    }
}
