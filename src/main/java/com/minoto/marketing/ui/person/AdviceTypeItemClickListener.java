/*
 * Handles taps in the advice menu popup, reaching the activity through the menu click listener it
 * was built with.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

class AdviceTypeItemClickListener implements OnMenuItemClickListener {

    AdviceTypeItemClickListener(AdviceMenuClickListener adviceMenuClickListener) {
        listener = adviceMenuClickListener;
    }

    @Override
    public void onItemClick3(View view, int i) {
        // Only menu index 0 does anything, starting AdviceActivity; every other index is ignored.
        switch (i) {
            case 0:
                Intent intent2 = new Intent(listener.activity, AdviceActivity.class);
                listener.activity.startActivity(intent2);
                break;
        }
    }

    final AdviceMenuClickListener listener;
}
