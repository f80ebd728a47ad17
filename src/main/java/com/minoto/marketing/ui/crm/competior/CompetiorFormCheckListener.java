/*
 * Checks the full add/edit form before saving. Name, manager and phone must each be non-empty, and
 * they are tested in that order. Only the first empty field is reported, in a long toast made of
 * its label followed by the "not null" string.
 */
package com.minoto.marketing.ui.crm.competior;

import android.text.TextUtils;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class CompetiorFormCheckListener implements View.OnClickListener {
    final SDCrmCompetiorAddActivity activity;

    CompetiorFormCheckListener(SDCrmCompetiorAddActivity addActivity){
        super();
        activity = addActivity;
    }

    @Override
    public void onClick(View v){
        if (TextUtils.isEmpty(this.activity.nameView.getText())) {
            ToastUtil.showLong(this.activity.getString(R.string.activity_name) + this.activity.getString(R.string.notnull));
        }else if(TextUtils.isEmpty(this.activity.managerView.getText())) {
            ToastUtil.showLong(this.activity.getString(R.string.activity_manager) + this.activity.getString(R.string.notnull));
        }else if(TextUtils.isEmpty(this.activity.phoneView.getText())){
            ToastUtil.showLong(this.activity.getString(R.string.activity_phone) + this.activity.getString(R.string.notnull));
        }else{
            // The fields are copied out first, and then the save button is disabled so a second
            // tap cannot send another request. SaveResponseCallback enables the button again on
            // both failure and success.
            this.activity.readFields();
            this.activity.saveButton.setEnabled(false);
            this.activity.submit();
        }
    }
}
