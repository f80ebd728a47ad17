/*
 * List adapter binding each SDFileListEntity row of FilePickerDialog. The dialog is kept as a
 * field, but binding uses only the item.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.List;

class FileListAdapter extends LayoutListAdapter<SDFileListEntity> {
    final FilePickerDialog dialog;

    FileListAdapter(FilePickerDialog dialog, Context context, List<SDFileListEntity> data, int layoutResid) {
        super(context, data, layoutResid);
        this.dialog = dialog;
    }

    @Override
    public void convert(CommonViewHolder holder, SDFileListEntity item, int pos) {
        //这里可以对holder填充数据

        holder.setImageResource(R.id.img, R.drawable.document);
        holder.setText(R.id.txt, item.getSrcName());
        holder.setVisibility(R.id.myCheckBox, View.GONE);
    }
}
