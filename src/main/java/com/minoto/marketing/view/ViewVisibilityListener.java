/*
 * Callback pair for a view being shown or hidden.
 */
package com.minoto.marketing.view;

import android.view.View;

public interface ViewVisibilityListener {
    // showing
    void onViewShown(View v);

    // hiding
    void onViewHidden(View v);
}
