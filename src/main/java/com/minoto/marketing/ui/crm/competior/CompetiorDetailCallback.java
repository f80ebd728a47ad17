/*
 * Handles the reply to a competitor detail request on the add/edit screen. On failure it shows the
 * message and hides both the form container and the right-hand layout. On success it casts the
 * result to SDCompetiorDetail, takes the entity it holds and hands that entity to fillFields.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDCompetiorEntity;
import com.minoto.marketing.bean.receiver.SDCompetiorDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.ViewUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class CompetiorDetailCallback extends BaseHttpCallback {
    final SDCrmCompetiorAddActivity activity;

    CompetiorDetailCallback(SDCrmCompetiorAddActivity addActivity, Class resultClass){
        super(resultClass);
        this.activity = addActivity;
    }

    @Override
    public void onFailure(HttpException error, String message){
        ToastUtil.showShort(message);
        ViewUtil.setVisible(this.activity.layContainer, false);
        ViewUtil.hideView(this.activity.rightLayout);
    }

    @Override
    public void onSuccess(SDResponseInfo info){
        SDCompetiorDetail data = new SDCompetiorDetail();
        data = (SDCompetiorDetail) info.result;
        SDCompetiorEntity detail = new SDCompetiorEntity();
        detail = data.getdata();
        // The form is filled only for an entity with a positive competition id. An id of zero or
        // below leaves the fields as they were.
        if(detail.getcompetitionId() > 0){
            activity.fillFields(detail);
        }
    }
}
