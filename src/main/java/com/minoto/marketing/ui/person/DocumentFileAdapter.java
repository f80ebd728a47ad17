/*
 * Shows each file entry in the document list as a row with the generic document icon and the
 * file's source name.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.List;

class DocumentFileAdapter extends LayoutListAdapter<SDFileListEntity> {

    DocumentFileAdapter(Document2Activity activity1, Context context, List<SDFileListEntity> list, int i) {
        super(context, list, i);
        activity = activity1;
    }

    @Override
    public void convert(CommonViewHolder commonviewholder, SDFileListEntity sdfilelistentity, int i) {
        // The row layout carries a checkbox that is hidden here, so rows in this list show no
        // selection control.
        commonviewholder.setVisibility(R.id.myCheckBox, View.GONE);
        commonviewholder.setImageResource(R.id.img, R.drawable.document);
        commonviewholder.setText(R.id.txt, sdfilelistentity.getSrcName());
    }

    final Document2Activity activity;
}
