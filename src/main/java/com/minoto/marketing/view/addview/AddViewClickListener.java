package com.minoto.marketing.view.addview;

import android.view.View;

/**
 * 点击加号按钮的回调
 */
public interface AddViewClickListener {

    /**
     * view is the plus button itself; group is the layout that owns it.
     */
    void onAddViewClick(View view, AddViewForRelativeLayout group);
}
