/*
 * Receives the two choices made in CleanDraftDialog.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

public interface CleanDraftListener {

    public void onCleanItem(View view);
    public void onCleanAll(View view);
}
