/*
 * Reloads attendance when a user is picked. The chosen user's id is written into the activity as a
 * string, the auto-load flag is set, and fetchData is called last, so the fetch sees the new id.
 */
package com.minoto.marketing.ui.person;

import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.SDLogUtil;

class AttendanceUserSelectListener implements android.widget.AdapterView.OnItemSelectedListener {

    AttendanceUserSelectListener(AttendanceActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        SDUserEntity sduserentity = (SDUserEntity) adapterview.getItemAtPosition(i);
        activity.selectedUserId = String.valueOf(sduserentity.getUserId());
        activity.autoLoad = true;
        activity.fetchData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
        // Clearing the selection only logs, and the previous selectedUserId stays in place.
        SDLogUtil.debug("onNothingSelected");
    }

    final AttendanceActivity activity;
}
