package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the department picker, carrying over the users already chosen here so they stay
 * preselected.
 */
class SelectedChatAddClick implements View.OnClickListener {
    final SDSelectedChatActivity activity;

    SelectedChatAddClick(SDSelectedChatActivity sdSelectedChatActivity) {
        activity = sdSelectedChatActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDSelectDpActivity.class);
        intent.putExtra("list", activity.getIntent().getStringArrayExtra("list"));
        intent.putExtra("is_selected_one", activity.selectedOne);
        List<SDUserEntity> list = activity.adapter.getSelectedUsers();
        if (list != null && !list.isEmpty()) {
            // initSelectData may be null on first use, so it is created only when there is
            // something to merge.
            if (activity.initSelectData == null) {
                activity.initSelectData = new ArrayList<>();
            }
            // 合并已选中的用户，避免重复
            for (SDUserEntity sd : list) {
                // contains relies on SDUserEntity equality, so duplicates are filtered only as far
                // as equals allows.
                if (!activity.initSelectData.contains(sd)) {
                    activity.initSelectData.add(sd);
                }
            }
        }
        // May pass null when nothing was ever selected; the picker must accept a missing list.
        intent.putExtra("init_select_data",
                (Serializable) activity.initSelectData);
        // Request code 1008 must match the activity's onActivityResult handling.
        activity.startActivityForResult(intent, 1008);
    }
}
