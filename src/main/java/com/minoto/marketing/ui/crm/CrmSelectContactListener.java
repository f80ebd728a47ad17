package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.ResourceUtil;

import java.io.Serializable;

class CrmSelectContactListener implements View.OnClickListener{

    final BaseCrmDetailActivity activity;

    CrmSelectContactListener(BaseCrmDetailActivity baseCrmDetailActivity) {
        this.activity = baseCrmDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sendUsers == null || activity.sendUsers.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, SDSelectContactActivity.class);
        intent.putExtra("cc_data", (Serializable) activity.sendUsers);
        intent.putExtra("is_no_check_box", true);
        intent.putExtra("title", ResourceUtil.getString(activity, R.string.send_range));
        activity.startActivity(intent);
    }
}
