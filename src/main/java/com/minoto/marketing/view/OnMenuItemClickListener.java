/*
 * Callback that receives a tapped menu row and the row's zero-based index in the popup.
 */
package com.minoto.marketing.view;

import android.view.View;

public interface OnMenuItemClickListener {
    void onItemClick3(View v, int position);
}
