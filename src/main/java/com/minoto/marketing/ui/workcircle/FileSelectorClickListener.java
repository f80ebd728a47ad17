/*
 * Opens FileSelectionActivity with the currently selected files as the "list" extra. It starts it
 * for a result with request code 0.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import paul.arian.fileselector.FileSelectionActivity;

class FileSelectorClickListener implements View.OnClickListener {


    final FileSelectorActivity activity;

    FileSelectorClickListener(FileSelectorActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FileSelectionActivity.class);
        // The cast requires getItems to return a Serializable list; any other list type throws
        // ClassCastException here.
        intent.putExtra("list", (Serializable) activity.fileAdapter.getItems());
        // Request code 0 is what the activity's result handling must match.
        activity.startActivityForResult(intent, 0);
    }

}
