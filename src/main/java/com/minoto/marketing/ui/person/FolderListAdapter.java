/*
 * Binds each AFolder to a row of the given layout: a fixed folder icon, a hidden checkbox, and a
 * label built from the activity's category names and the folder's total.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.receiver.CatalogInfo.AFolder;

import java.util.List;

class FolderListAdapter extends LayoutListAdapter<AFolder> {
    final MyDocumentActivity activity;

    FolderListAdapter (MyDocumentActivity activity,Context context, List<AFolder> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, AFolder item, int position) {
        holder.setImageResource(R.id.img, R.drawable.folder);
        holder.setVisibility(R.id.myCheckBox, View.GONE);
        // The label is the value found in activity.categoryNames under the folder's module, then
        // the total in parentheses; a name N with total 5 shows as "N (5)".
        holder.setText(R.id.txt, activity.categoryNames.get(item.getModule()) + " (" + item.getTotal() + ")");
    }
}
