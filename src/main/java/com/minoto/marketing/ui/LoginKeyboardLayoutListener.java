/*
 * On each layout pass, judges whether the soft keyboard is open by comparing the visible window
 * frame to the root view's height, and hides the bottom image while it is.
 */
package com.minoto.marketing.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.minoto.marketing.util.SDLogUtil;

class LoginKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SDLoginActivity activity;
    private final View rootView;

    LoginKeyboardLayoutListener(SDLoginActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int displayHight = rect.bottom - rect.top;
        int hight = rootView.getHeight();
        // 判断是否为软键盘
        boolean isKeyboardShow = false;
        // Below 80 percent counts as keyboard shown: 1000 visible of a 1400 root gives 0.71 and
        // hides the image, while 1300 of 1400 gives 0.93 and shows it. A zero root height yields
        // Infinity or NaN, so the image stays visible.
        if ((double) displayHight / hight < 0.8) {
            isKeyboardShow = true;
        }
        SDLogUtil.debug("displayHight==" + displayHight + ",hight=" + hight + "et_companyAccount.getMeasuredHeight()=" + activity.companyAccountInput.getMeasuredHeight());

        if (isKeyboardShow) {
            activity.bottomImage.setVisibility(View.GONE);
        } else {
            activity.bottomImage.setVisibility(View.VISIBLE);
        }

    }
}
