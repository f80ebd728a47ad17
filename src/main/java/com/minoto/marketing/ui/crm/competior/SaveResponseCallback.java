/*
 * Completes a save from the add/edit screen. The progress dialog passed in is dismissed on both
 * outcomes, and the save button is enabled again. A failure shows a network-error toast. A reply
 * is parsed as a string map, in which a "status" of 200 means success.
 */
package com.minoto.marketing.ui.crm.competior;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

class SaveResponseCallback extends BaseHttpCallback {
    final SDCrmCompetiorAddActivity activity;
    final ProgressDialog progressDialog;

    SaveResponseCallback(SDCrmCompetiorAddActivity addActivity, ProgressDialog dialog){
        super();
        activity = addActivity;
        progressDialog = dialog;
    }

    @Override
    public void onFailure(HttpException error, String message){
        progressDialog.dismiss();
        activity.saveButton.setEnabled(true);
        ToastUtil.showLong(activity.getString(R.string.getnetfail));
    }

    @Override
    public void onSuccess(SDResponseInfo info){
        this.progressDialog.dismiss();
        int status = 0;

        FileHelper fileHelper = new FileHelper();
        Map map = fileHelper.fromJson(info.result.toString(), new SaveStatusTypeToken(this).getType());
        status = Integer.parseInt((String) map.get("status"));
        // A positive competitionId on the activity means an existing record was edited, and
        // otherwise a new one was added. This choice decides which success or failure message
        // appears, and only success closes the screen.
        if(this.activity.competitionId > 0){
            if(status == 200){
                ToastUtil.showLong(this.activity.getString(R.string.edit_success));
                this.activity.finish();
            }else{
                ToastUtil.showLong(this.activity.getString(R.string.edit_fail));
            }
        }else{
            if(status == 200){
                ToastUtil.showLong(this.activity.getString(R.string.add_success));
                this.activity.finish();
            }else{
                ToastUtil.showLong(this.activity.getString(R.string.add_fail));
            }
        }
        // The button is enabled again after every reply, so a failed save can be retried with
        // another tap.
        activity.saveButton.setEnabled(true);
    }
}
