/*
 * Reads the reply to a competitor delete request. A failure is ignored and shows no message.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

class DeleteResponseCallback extends BaseHttpCallback {
    final SDCrmCompetiorListActivity activity;

    DeleteResponseCallback(SDCrmCompetiorListActivity listActivity){
        super();
        this.activity = listActivity;
    }

    @Override
    public void onFailure(HttpException error, String message){
    }

    @Override
    public void onSuccess(SDResponseInfo info){
        int status = 0;

        FileHelper fileHelper = new FileHelper();
        // The result text is parsed as a string-to-string JSON map, and its "status" entry is read
        // as an integer. A status of 200 shows success and refreshes the list. Any other code
        // shows a failure toast.
        Map map = fileHelper.fromJson(info.result.toString(), new DeleteStatusTypeToken(this).getType());
        status = Integer.parseInt((String) map.get("status"));
        if(status == 200){
            ToastUtil.showLong(this.activity.getString(R.string.detele_success));
            this.activity.onRefresh();
        }else{
            ToastUtil.showLong(this.activity.getString(R.string.detele_fail));
        }
    }
}
