/*
 * Receives a tap on a dialog's cancel area, with the tapped view.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

public interface CancelClickListener{

    public void clickCancelListener(View view);

}
