package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

/**
 * 点击合同列表的标题：弹出/收起列表类型菜单
 */
class TitleClickListener implements View.OnClickListener {
    final SDContractListActivity activity;
    final MenuPopupWindow menuPopup;

    TitleClickListener(SDContractListActivity activity, MenuPopupWindow menuPopup) {
        this.activity = activity;
        this.menuPopup = menuPopup;
    }

    @Override
    public void onClick(View v) {
        // The tapped title is the anchor, and a second tap closes the menu.
        menuPopup.toggle(v);
    }
}
