/*
 * Handles taps on the fragment's popup menu by position. Position 0 opens the personal-info edit
 * screen with the boolean extra "outPerson" set to true, position 1 opens settings, and any other
 * position does nothing. The positions match the order in which OutsideFragment adds its menu
 * items.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.person.OutSettingActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.view.OnMenuItemClickListener;

class MenuItemClickListener implements OnMenuItemClickListener {
    final OutsideFragment fragment;

    MenuItemClickListener(OutsideFragment paramOutsideFragment) {
        fragment = paramOutsideFragment;
    }

    @Override
    public void onItemClick3(View paramView, int paramInt) {
        switch (paramInt) {
            // The default case returns early, so unknown positions never reach the settings intent
            // below.
            default:
                return;
            case 0:
                Intent localIntent1 = new Intent();
                localIntent1.setClass(fragment.getActivity(), SDPersonalAlterActivity.class);
                localIntent1.putExtra("outPerson", true);
                fragment.startActivity(localIntent1);
                return;
            // Case 1 has no body and leaves the switch, so control falls to the settings intent
            // after it.
            case 1:
        }
        Intent localIntent2 = new Intent(fragment.getActivity(), OutSettingActivity.class);
        fragment.startActivity(localIntent2);
    }
}
