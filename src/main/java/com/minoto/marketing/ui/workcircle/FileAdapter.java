/*
 * Lists the selected files, showing each File's toString in the text view. Each row gets a remove
 * control wired to FileRemoveClickListener.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.io.File;
import java.util.List;

class FileAdapter extends LayoutListAdapter<File> {


    /**
     * Reached by FileRemoveClickListener to get at the activity's fileAdapter.
     */
    final FileSelectorActivity activity;

    FileAdapter(FileSelectorActivity activity, Context baseLayoutActivity, List<File> fileList, int file_item) {
        super(baseLayoutActivity, fileList, file_item);
        this.activity =activity;
    }

    @Override
    public void convert(CommonViewHolder holder, File t, int posiiton) {
        holder.setText(R.id.txt, t.toString());
        // The holder is passed instead of the position, so the listener reads the row's current
        // position when clicked.
        holder.setOnClickListener2(R.id.left, new FileRemoveClickListener(this,holder));
    }

}
