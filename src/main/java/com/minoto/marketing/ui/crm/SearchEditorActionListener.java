package com.minoto.marketing.ui.crm;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener{

    final BaseSearchActivity activity;

    SearchEditorActionListener(BaseSearchActivity baseSearchActivity) {
        this.activity = baseSearchActivity;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            handled = true;
        }
        return handled;
    }
}
