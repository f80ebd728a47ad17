/*
 * Binds each string row of the selection list to a name label and a checkbox, ticking the box when
 * the row's text is one of the activity's selectedItems.
 */
package com.minoto.marketing.ui;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class CommSelectedAdapter extends LayoutListAdapter<String> {

    private final SDCommSelectedActivity activity;

    CommSelectedAdapter(SDCommSelectedActivity activity, Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, String item, int position) {
        TextView name = (TextView) holder.findView(R.id.tv_name);
        name.setText(item);
        CheckBox cb = (CheckBox) holder.findView(R.id.cb);
        // With no selections, the checkbox keeps the state the row view already had.
        if (!activity.selectedItems.isEmpty()) {
            // A match ticks the box and stops the scan, and each miss before it unticks it. The
            // box ends checked only if some selection equals activity.items at this position.
            for (String selectedName : activity.selectedItems) {
                if (selectedName.equals(activity.items.get(position))) {
                    cb.setChecked(true);
                    break;
                } else {
                    cb.setChecked(false);
                }
            }
        }
    }
}
