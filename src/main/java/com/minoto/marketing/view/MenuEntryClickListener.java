/*
 * Opens a popup list for one bottom-menu button: the entry's value supplies the lines, BottomMenu
 * builds the content and window, and the popup appears at the button's x.
 */
package com.minoto.marketing.view;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import java.util.List;
import java.util.Map;

/**
 * 按钮点击监听
 *
 */
class MenuEntryClickListener implements View.OnClickListener {
    
	final Map.Entry entry;
    final Button button;
    final BottomMenu menu;

    MenuEntryClickListener(BottomMenu bottomMenu, Map.Entry mapEntry, Button popupButton) {
        menu = bottomMenu;
        entry = mapEntry;
        button = popupButton;
    }

    @Override
    public void onClick(View v) {
        // The value must be a List, otherwise this cast throws ClassCastException.
        List<String> popupContent = (List<String>) entry.getValue();
        View contentView = menu.createPopupContent(popupContent);
        PopupWindow popup = menu.createPopupWindow(contentView);
        int[] btnPosition = new int[2];
        button.getLocationOnScreen(btnPosition);

        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            // With screenHeight 1920, button height 120 and listHeight 400, the popup's top lands
            // at y 1390.
            popup.showAtLocation(v, Gravity.NO_GRAVITY, btnPosition[0], menu.screenHeight - button.getHeight() - menu.listHeight - 10);
        }
    }
    
    
}
