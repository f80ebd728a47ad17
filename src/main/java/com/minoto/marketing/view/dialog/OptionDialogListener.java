/*
 * Receives option-row taps from OptionDialog, plus the inherited cancel callback.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

public interface OptionDialogListener extends CancelClickListener{

    public void onOptionClick(View parent, View view, int position, long id);

}
