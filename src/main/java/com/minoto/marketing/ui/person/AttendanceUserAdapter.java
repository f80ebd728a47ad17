/*
 * Supplies the rows of the user picker on the attendance screen, showing each user's real name in
 * the spinner_text view.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

class AttendanceUserAdapter extends LayoutListAdapter<SDUserEntity> {

    AttendanceUserAdapter(AttendanceActivity activity1, Context context, List<SDUserEntity> list, int i) {
        super(context, list, i);
        activity = activity1;
    }

    @Override
    public void convert(CommonViewHolder commonviewholder, SDUserEntity sduserentity, int i) {
        // Only the name is bound here; the user id is read later from the selected item by the
        // selection listener.
        commonviewholder.setText(R.id.spinner_text, sduserentity.getRealName());
    }

    final AttendanceActivity activity;
}
