/*
 * A lighter form check where only the name must be non-empty. When it is filled in, the fields are
 * read, the save button is disabled against repeat taps and the form is submitted.
 */
package com.minoto.marketing.ui.crm.competior;

import android.text.TextUtils;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class CompetiorNameCheckListener implements View.OnClickListener {
    final SDCrmCompetiorAddActivity activity;

    CompetiorNameCheckListener(SDCrmCompetiorAddActivity addActivity){
        super();
        activity = addActivity;
    }

    @Override
    public void onClick(View v){
        if (TextUtils.isEmpty(activity.nameView.getText())) {
            ToastUtil.showLong(activity.getString(R.string.activity_name) + activity.getString(R.string.notnull));
        }else {
            activity.readFields();
            activity.saveButton.setEnabled(false);
            activity.submit();
        }
    }
}
