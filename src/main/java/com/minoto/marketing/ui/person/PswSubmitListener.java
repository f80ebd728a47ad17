/*
 * Checks the password form in a fixed order and calls alterPassword only when every check passes;
 * the first failed check shows its own message and stops.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class PswSubmitListener implements View.OnClickListener {
    final SDPersonAlterPswActivity activity;

    PswSubmitListener(SDPersonAlterPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // readInputs fills oldPassword, newPassword and confirmPassword, which the checks below
        // read.
        activity.readInputs();
        if(activity.oldPassword.equals("")){
            String str = activity.getString(R.string.pleaseinputoldpws);
            ToastUtil.showLong(str);
        }else if(activity.newPassword.equals("")){
            ToastUtil.showLong(R.string.pleaseinputnewpws);
        }else if(activity.confirmPassword.equals("")){
            ToastUtil.showLong(R.string.pleaseinputnewpwsagain);
        }else if (!activity.newPassword.equals(activity.confirmPassword)) {
            ToastUtil.showLong(R.string.pawinputwrongtwice);
        }else if (activity.newPassword.length()<6||activity.newPassword.length()>18) {
            ToastUtil.showLong("请输入6到18位密码");
        }else{
            activity.alterPassword();
        }
    }
}
