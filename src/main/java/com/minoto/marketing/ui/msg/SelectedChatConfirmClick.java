package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;

import java.io.Serializable;
import java.util.List;

class SelectedChatConfirmClick implements View.OnClickListener {
    final SDSelectedChatActivity activity;

    SelectedChatConfirmClick(SDSelectedChatActivity sdSelectedChatActivity) {
        activity = sdSelectedChatActivity;
    }

    @Override
    public void onClick(View arg0) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();

        List<SDUserEntity> list = activity.adapter.getSelectedUsers();
        // With nothing selected no result is set, so the caller gets the default cancelled result
        // rather than an empty list.
        if (list == null || list.isEmpty()) {
            activity.finish();
            return;
        }

        // The key "SelectedData" differs in case from the "selectData" key used by the department
        // detail screen.
        bundle.putSerializable("SelectedData", (Serializable) list);

        data.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
