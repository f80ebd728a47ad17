/*
 * Posts the contract form from SDContractAddActivity to the contract saveOrEdit endpoint when the
 * submit view is clicked. The activity first checks that the input is complete and then copies it
 * into contractEntity. That entity is flattened into form body pairs and posted through the
 * activity's chatHelper, and ContractAddSubmitCallback handles the reply.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ContractAddSubmitClickListener implements View.OnClickListener {

    final SDContractAddActivity activity;

    ContractAddSubmitClickListener(SDContractAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Incomplete input stops here with a toast, so nothing is posted and contractEntity is not
        // refreshed.
        if (!activity.isInputComplete()) {
            ToastUtil.showShort(activity.getString(R.string.data_not_whole));
        } else {
            // This must run before the pairs are built, because every value below is read from
            // contractEntity and not from the views.
            activity.fillContractEntity();
            // The URL is the builder's base with the path parts "contract" and then "saveOrEdit"
            // appended.
            String url = UrlBuilder.create().append("contract").append("saveOrEdit").toString();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            // Each key is the field name the endpoint reads, and the string getters are passed as
            // they are.
            list.add(new BasicNameValuePair("title", activity.contractEntity.getTitle()));
            list.add(new BasicNameValuePair("chanceName", activity.contractEntity.getChanceName()));
            // Non-string fields are sent as their String.valueOf text, so a numeric id of 0 goes
            // out as "0", and a null object would become the text "null".
            list.add(new BasicNameValuePair("cusId", String.valueOf(activity.contractEntity.getCusId())));
            list.add(new BasicNameValuePair("cusName", activity.contractEntity.getCusName()));
            // The amount is turned into text first and then passed through
            // ResourceUtil.formatMoney before it is sent under the key mondy.
            list.add(new BasicNameValuePair("mondy", ResourceUtil.formatMoney(String.valueOf(activity.contractEntity.getMondy()))));
            list.add(new BasicNameValuePair("sale", String.valueOf(activity.contractEntity.getSale())));
            list.add(new BasicNameValuePair("signTime", activity.contractEntity.getSignTime()));
            list.add(new BasicNameValuePair("startTime", activity.contractEntity.getStartTime()));
            list.add(new BasicNameValuePair("endTime", activity.contractEntity.getEndTime()));
            list.add(new BasicNameValuePair("headId", String.valueOf(activity.contractEntity.getHeadId())));
            list.add(new BasicNameValuePair("owner", activity.contractEntity.getOwner()));
            list.add(new BasicNameValuePair("cusContact", activity.contractEntity.getcusContact()));
            list.add(new BasicNameValuePair("payWay", String.valueOf(activity.contractEntity.getPayWay())));
            list.add(new BasicNameValuePair("contractType", String.valueOf(activity.contractEntity.getContractType())));
            list.add(new BasicNameValuePair("contractNum", activity.contractEntity.getContractNum()));
            list.add(new BasicNameValuePair("content", activity.contractEntity.getContent()));
            list.add(new BasicNameValuePair("description", activity.contractEntity.getDescription()));
            list.add(new BasicNameValuePair("remark", activity.contractEntity.getRemark()));
            list.add(new BasicNameValuePair("userId", String.valueOf(activity.contractEntity.getUserId())));
            list.add(new BasicNameValuePair("companyId", String.valueOf(activity.contractEntity.getCompanyId())));
            list.add(new BasicNameValuePair("status", String.valueOf(activity.contractEntity.getStatus())));
            // All pairs go into the request body together, in the order they were added to the
            // list.
            RequestParams param = new RequestParams();
            param.addBodyParameter(list);
            // The post result goes to ContractAddSubmitCallback, which closes the screen on status
            // 200.
            activity.chatHelper.post(url, param, true,
                    new ContractAddSubmitCallback(this));
        }
    }
}
