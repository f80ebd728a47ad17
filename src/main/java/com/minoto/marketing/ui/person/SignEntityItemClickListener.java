/*
 * Opens SignActivity for the tapped attendance record, passing it under the "signEntity" extra.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SignEntity;

class SignEntityItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    SignEntityItemClickListener(AttendanceActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        SignEntity signentity = (SignEntity) adapterview.getItemAtPosition(i);
        Intent intent = new Intent(activity, SignActivity.class);
        intent.putExtra("signEntity", signentity);
        activity.startActivity(intent);
    }

    final AttendanceActivity activity;
}
