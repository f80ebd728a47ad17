/*
 * Receives the two option taps and the cancel tap from AcquireMethodDialog.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

public interface AcquireMethodListener {

    void onOptionOne(View view);

    void onCancel(View view);

    void onOptionTwo(View view);
}
