/*
 * Renders each sign record with its level label, a short time cut from after the first space of
 * its time text, and its location.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SignEntity;

import java.util.List;

class SignEntityAdapter extends LayoutListAdapter<SignEntity> {

    SignEntityAdapter(AttendanceActivity activity1, Context context, List<SignEntity> list, int i) {
        super(context, list, i);
        activity = activity1;
    }

    @Override
    public void convert(CommonViewHolder commonviewholder, SignEntity signentity, int i) {
        // Levels start at 1, so level 1 reads levelList entry 0, and the label gets a trailing
        // colon.
        commonviewholder.setText(R.id.tv_sign_status, (String) activity.levelList.get(signentity.getLevel() - 1) + ":");
        String s = signentity.getTime();
        // Takes six characters starting at the first space, which is the space plus the next five;
        // with the space at index 10 that is characters 10 to 15.
        commonviewholder.setText(R.id.tv_sign_time, s.substring(s.indexOf(" "), 6 + s.indexOf(" ")));
        commonviewholder.setText(R.id.tv_sign_location, signentity.getLocation());
    }

    final AttendanceActivity activity;
}
