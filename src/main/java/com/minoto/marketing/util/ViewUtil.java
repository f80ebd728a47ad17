package com.minoto.marketing.util;

import android.view.View;

/**
 * View 显示/隐藏/可用状态
 */
public class ViewUtil {

    public static void setVisible(View view, boolean visible) {
        // Null views are ignored. Hiding uses GONE, so the view also gives up its layout space.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void showView(View view) {
        setVisible(view, true);
    }

    public static void hideView(View view) {
        setVisible(view, false);
    }

    /**
     * Same as hideView.
     */
    public static void hide(View view) {
        setVisible(view, false);
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) view.setEnabled(enabled);
    }

    public static void disable(View view) {
        setEnabled(view, false);
    }
}
