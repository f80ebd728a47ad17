/*
 * Each click hands the tapped view to the shared popup menu's toggle, which anchors the add and
 * search menu that VisitPlanActivity builds and passes in.
 */
package com.minoto.marketing.ui.crm.visit;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class AddMenuClickListener implements View.OnClickListener {

    private final VisitPlanActivity activity;
    private final MenuPopupWindow menuDialog;

    AddMenuClickListener(VisitPlanActivity activity, MenuPopupWindow menuDialog) {
        this.activity = activity;
        this.menuDialog = menuDialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.toggle(v);
    }
}
